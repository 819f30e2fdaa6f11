package com.raccoon.widget.love.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;

/** 情侣：选择对象 */
public class PickUserFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.feature_pick_user, parent, false);
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
