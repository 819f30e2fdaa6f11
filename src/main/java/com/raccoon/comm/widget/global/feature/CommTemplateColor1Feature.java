/*
 * A color swatch for "template_color_1"; a tap goes to a WidgetFavoriteClickDispatcher holding
 * this feature and its style settings. getColor reads the stored color from any settings object
 * and falls back to the given default.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFeature;
import unnamed.FeatureSettings;
import unnamed.WidgetFavoriteClickDispatcher;

/** 模板颜色 1：色块，点开取色框 */
public class CommTemplateColor1Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return swatch("template_color_1", new WidgetFavoriteClickDispatcher(5, this, getStyle()));
    }

    public static int getColor(FeatureSettings s, int defaultColor) {
        return s.get(defaultColor, int.class, "template_color_1");
    }
}
