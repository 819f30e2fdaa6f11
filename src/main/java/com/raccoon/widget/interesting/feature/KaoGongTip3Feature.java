package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.FeatureActionHandler;
import unnamed.FeatureSettings;

/** 考公提示的文字 */
public class KaoGongTip3Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.kao_gong_tip_3, "kao_gong_tip_3_text",
                inflater.getContext().getString(R.string.kao_gong_tip_3_default), v -> onEditClick(this, getStyle(), v));
    }

    public static void onEditClick(KaoGongTip3Feature f, FeatureSettings s, View v) {
        f.editText("kao_gong_tip_3_text", v.getContext().getString(R.string.kao_gong_tip_3_default), InputType.TYPE_CLASS_TEXT,
                new FeatureActionHandler(12));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
