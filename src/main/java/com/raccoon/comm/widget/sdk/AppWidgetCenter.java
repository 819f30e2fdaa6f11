/*
 * Sends a broadcast, limited to this app, asking its widgets to redraw. It goes through one shared
 * instance that reads the process context from AppContext on each call.
 */
package com.raccoon.comm.widget.sdk;

import android.content.Context;
import android.content.Intent;

import unnamed.AppContext;

/** Tells the placed widgets to redraw. */
public class AppWidgetCenter {

    public static final String ACTION_NOTIFY_WIDGET = "com.example.raccoon.dialogwidget.NOTIFY_WIDGET";
    private static final AppWidgetCenter INSTANCE = new AppWidgetCenter();

    public static AppWidgetCenter get() {
        return INSTANCE;
    }

    public void notifyWidget(String id) {
        Context ctx = AppContext.context;
        // setPackage limits delivery to receivers in this app, and the id travels as the extra
        // "_widget_serial_id". AppContext.context must be set first, or this throws
        // NullPointerException.
        ctx.sendBroadcast(new Intent(ACTION_NOTIFY_WIDGET).setPackage(ctx.getPackageName()).putExtra("_widget_serial_id", id));
    }
}
