/*
 * Settings row showing a colour swatch for "icon_color". Tapping it opens a colour picker preset
 * to the stored colour and saves the choice.
 */
package com.raccoon.widget.chronometer.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFeature;
import unnamed.ColorPickerDialog;
import unnamed.DiscoverClickDispatcher;
import unnamed.FeatureSettings;

/** 图标颜色 "icon_color"：色块，点开取色框 */
public class IconColorFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return swatch("icon_color", new DiscoverClickDispatcher(5, this, getStyle()));
    }

    public static int getIconColor(FeatureSettings s) {
        // Falls back to 0xFFFFFF when the key is unset; onColorClick uses this same value to
        // preset the picker.
        return s.get(0xFFFFFF, int.class, "icon_color");
    }

    public static void onColorClick(IconColorFeature f, FeatureSettings s, View v) {
        // The picker starts from the stored value, and the chosen colour is written back under the
        // same key through notifyStyle.
        new ColorPickerDialog(f.getContext(), getIconColor(s), color -> f.notifyStyle("icon_color", color)).show();
    }
}
