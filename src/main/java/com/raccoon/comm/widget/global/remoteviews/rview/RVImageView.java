package com.raccoon.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/** A view, by id, of a widget's RemoteViews. */
public class RVImageView {

    public final RemoteContext ctx;
    public final int viewId;

    public RVImageView(RemoteContext ctx, int viewId) {
        this.ctx = ctx;
        this.viewId = viewId;
    }
}
