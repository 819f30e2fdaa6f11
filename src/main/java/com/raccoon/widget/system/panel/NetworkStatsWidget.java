/*
 * Fills each home-screen widget with two rows, received and sent bytes, taken from the device-wide
 * TrafficStats totals. onUpdate reads both counters once, formats them, and builds a fresh layout
 * per widget id with one row per label; createItemView turns one index into a row with its label,
 * value and text color.
 */
package com.raccoon.widget.system.panel;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.net.TrafficStats;
import android.text.format.Formatter;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import unnamed.AppContext;
import unnamed.RemoteViewsCreator;
import unnamed.TemplateEditListener;
import unnamed.WidgetData;
import unnamed.WidgetOptions;

/** 桌面小部件：下载、上传的总流量 */
public class NetworkStatsWidget extends AppWidgetProvider {

    public static RemoteViews createItemView(WidgetData data, String[] labels, int index, WidgetOptions options) {
        RemoteViews item = new RemoteViews(AppContext.context.getPackageName(), R.layout.appwidget_network_stats_item);
        item.setTextViewText(R.id.stats_label, labels[index]);
        // labels and data.values share indexes, so index 0 is received and 1 is sent, as built in
        // onUpdate.
        item.setTextViewText(R.id.stats_value, data.values[index]);
        item.setTextColor(R.id.stats_label, options.textColor);
        item.setTextColor(R.id.stats_value, options.textColor);
        return item;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        String[] labels = {context.getString(R.string.network_stats_rx), context.getString(R.string.network_stats_tx)};
        WidgetData data = new WidgetData(new String[]{size(context, TrafficStats.getTotalRxBytes()), size(context, TrafficStats.getTotalTxBytes())});
        RemoteViewsCreator.Factory factory = new TemplateEditListener(4, data, labels);
        for (int id : appWidgetIds) {
            // A new RemoteViews per id keeps rows from piling up, since addView appends to
            // stats_rows.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_network_stats);
            for (int i = 0; i < labels.length; i++) {
                views.addView(R.id.stats_rows, factory.createRemoteViews(i, new WidgetOptions()));
            }
            manager.updateAppWidget(id, views);
        }
    }

    private static String size(Context context, long bytes) {
        // TrafficStats reports -1 when a counter is unsupported, so any negative count shows as
        // --; other counts are shortened to units such as kB or MB.
        return bytes < 0 ? "--" : Formatter.formatShortFileSize(context, bytes);
    }
}
