package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.ActionSwitchClickListener;
import unnamed.BaseFeature;
import unnamed.FeatureSettings;
import unnamed.WidgetHelper;

/** 考公提示语 */
public class KaoGongTip2Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.kao_gong_tip_2, "kao_gong_tip2_text", getContext().getString(R.string.kao_gong_tip2_default),
                new ActionSwitchClickListener(2, this, getStyle()));
    }

    public static void onEditClick(KaoGongTip2Feature f, FeatureSettings s, View v) {
        f.editText("kao_gong_tip2_text", f.getContext().getString(R.string.kao_gong_tip2_default), InputType.TYPE_CLASS_TEXT, new WidgetHelper(15));
    }
}
