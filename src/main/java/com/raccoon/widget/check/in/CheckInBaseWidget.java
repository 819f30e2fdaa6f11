/*
 * Base class for check-in widget providers; handleState asks the placed widgets to redraw for the
 * state's serial id.
 */
package com.raccoon.widget.check.in;

import android.appwidget.AppWidgetProvider;

import com.raccoon.comm.widget.sdk.AppWidgetCenter;

import unnamed.WidgetState;

/** 打卡小部件 */
public abstract class CheckInBaseWidget extends AppWidgetProvider {

    public static void handleState(WidgetState s) {
        AppWidgetCenter.get().notifyWidget(s.widgetSerialId);
    }
}
