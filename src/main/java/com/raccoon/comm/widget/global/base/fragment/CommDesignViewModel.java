/*
 * Holds the design screen's state across configuration changes: which widget is being designed and
 * its style settings. saveOrFavorite writes both into shared preferences as one JSON string.
 */
package com.raccoon.comm.widget.global.base.fragment;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.raccoon.comm.widget.sdk.WidgetInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.FeatureSettings;

/** 设计页的数据：正在设计的小部件和它的样式 */
public class CommDesignViewModel extends ViewModel {

    public static class Data {
        public String widgetSerialId;
        public WidgetInfo widgetInfo;
    }

    public final Data data = new Data();
    public final FeatureSettings style = new FeatureSettings();

    /** Keeps the style under the widget's serial id in prefs "widget_style". */
    public void saveOrFavorite() {
        try {
            // Stored as an object with "widgetId" and a nested "style" object. data.widgetInfo
            // must be set before this call, and a later save for the same serial id overwrites the
            // earlier one.
            JSONObject saved = new JSONObject().put("widgetId", data.widgetInfo.widgetId)
                    .put("style", new JSONObject(style.values));
            AppContext.context.getSharedPreferences("widget_style", Context.MODE_PRIVATE).edit()
                    .putString(data.widgetSerialId, saved.toString()).apply();
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown unchecked and the caller
            // sees a failure rather than a silent skip.
            throw new IllegalStateException(e);
        }
    }
}
