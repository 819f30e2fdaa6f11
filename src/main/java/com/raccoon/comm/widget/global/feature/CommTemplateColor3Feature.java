/*
 * Shows a single button labelled pick_color. Its tap goes to a MultiActionClickListener holding
 * this feature and its style settings, and this class stores nothing itself.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;
import unnamed.MultiActionClickListener;

/** 模板颜色 3：取色框 */
public class CommTemplateColor3Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Button pickBtn = new Button(getContext());
        pickBtn.setText(R.string.pick_color);
        pickBtn.setOnClickListener(new MultiActionClickListener(2, this, getStyle()));
        return pickBtn;
    }
}
