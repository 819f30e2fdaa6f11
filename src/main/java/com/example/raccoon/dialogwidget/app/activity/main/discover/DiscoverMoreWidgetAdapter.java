package com.example.raccoon.dialogwidget.app.activity.main.discover;

public class DiscoverMoreWidgetAdapter {

    /** A widget preview of the Discover list. */
    public static class WidgetPreviewBean {
        public String name;
        public String[] features;
        public int[] fontSize;
    }
}
