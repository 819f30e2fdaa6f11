/*
 * Keeps a JSON array of widget ids in private prefs "favorites" under the key "ids".
 */
package com.raccoon.comm.widget.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/** Keeps the ids of favourite widgets, each once, in prefs "favorites". */
public class FavoriteReporter {

    private final SharedPreferences prefs;

    public FavoriteReporter(Context ctx) {
        prefs = ctx.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public void reportFavoriteWidgetId(String widgetId) {
        try {
            // A missing key reads as "[]", so the first report starts from an empty array.
            JSONArray ids = new JSONArray(prefs.getString("ids", "[]"));
            // A linear scan returns before any write when the id is already there; for example,
            // ["a","b"] plus "a" stays unchanged. widgetId must not be null once the list has an
            // entry.
            for (int i = 0; i < ids.length(); i++) {
                if (widgetId.equals(ids.getString(i))) {
                    return;
                }
            }
            // apply() writes asynchronously; reporting "c" stores ["a","b","c"].
            prefs.edit().putString("ids", ids.put(widgetId).toString()).apply();
        } catch (JSONException e) {
            // A stored value that is not a JSON array surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
