package com.raccoon.comm.widget.sdk;

import java.io.Serializable;

/** A widget kind: its id, its feature classes and its font-size range (null, or showValue 0/1, min, max, step). */
public class WidgetInfo implements Serializable {

    public final String widgetId;
    public final String[] features;
    public final int[] fontSize;

    public WidgetInfo(String widgetId, String[] features, int[] fontSize) {
        this.widgetId = widgetId;
        this.features = features;
        this.fontSize = fontSize;
    }
}
