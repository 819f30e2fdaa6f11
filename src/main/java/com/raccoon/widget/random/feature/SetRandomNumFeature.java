package com.raccoon.widget.random.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;

/** 随机数范围 */
public class SetRandomNumFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.feature_set_random_num, parent, false);
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
