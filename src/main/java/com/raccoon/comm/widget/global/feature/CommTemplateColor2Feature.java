/*
 * Shows a row of preset colors. A selection goes through a CallbackDispatcher bound to this
 * feature, and setColor stores the chosen color under "template_color_2".
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raccoon.comm.widget.global.view.ColorListPickerView;

import unnamed.BaseFeature;
import unnamed.CallbackDispatcher;

/** 模板颜色 2：预设色块 */
public class CommTemplateColor2Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // No attribute set is passed, so the view keeps the defaults in its own code.
        ColorListPickerView swatches = new ColorListPickerView(getContext(), null);
        swatches.onColorSelectedListener = new CallbackDispatcher(this, 5);
        return swatches;
    }

    public void setColor(int color) {
        notifyStyle("template_color_2", color);
    }
}
