/*
 * Wraps one view id of a widget's RemoteViews so that click behaviour can be set on it by id.
 */
package com.raccoon.comm.widget.global.remoteviews.rview;

import android.content.Intent;

import unnamed.RemoteContext;

/** A view, by id, of a widget's RemoteViews. */
public class RVLinearLayout {

    public final RemoteContext ctx;
    public final int viewId;

    public RVLinearLayout(RemoteContext ctx, int viewId) {
        this.ctx = ctx;
        this.viewId = viewId;
    }

    /**
     * setOnClickFillInIntent only supplies extras to merge into the pending-intent template set on
     * the enclosing collection view; it launches nothing by itself.
     */
    public void setOnClickListener(Intent fillIn) {
        ctx.views.setOnClickFillInIntent(viewId, fillIn);
    }
}
