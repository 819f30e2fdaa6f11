package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseFeature;

/** 模板颜色 1：色块 */
public class CommTemplateColor1Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View swatch = new View(getContext());
        swatch.setMinimumHeight(96);
        swatch.setBackgroundColor(getStyle().get(0xFFFFFFFF, int.class, "template_color_1"));
        return swatch;
    }
}
