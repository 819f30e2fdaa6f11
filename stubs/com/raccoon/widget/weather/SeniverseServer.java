package com.raccoon.widget.weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Stand-in for the weather server, which can't be reached here: it answers the "now" request with
 * a weather and temperature worked out from the location, and 404 for no location.
 */
public final class SeniverseServer {

    private static final String[] ZH = {"晴", "多云", "阴", "雨"};
    private static final String[] EN = {"Sunny", "Cloudy", "Overcast", "Rain"};

    private SeniverseServer() {
    }

    public static String now(String location, String language) throws IOException {
        if (location.isEmpty()) {
            throw new IOException("HTTP 404");
        }
        int h = Math.abs(location.hashCode());
        try {
            JSONObject now = new JSONObject().put("text", ("zh-Hans".equals(language) ? ZH : EN)[h % 4])
                    .put("temperature", String.valueOf(h % 40 - 5));
            return new JSONObject().put("results", new JSONArray().put(new JSONObject().put("now", now))).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
