package com.raccoon.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/** A view, by id, of a widget's RemoteViews. */
public class RVRelativeLayout {

    public final RemoteContext ctx;
    public final int viewId;

    public RVRelativeLayout(RemoteContext ctx, int viewId) {
        this.ctx = ctx;
        this.viewId = viewId;
    }
}
