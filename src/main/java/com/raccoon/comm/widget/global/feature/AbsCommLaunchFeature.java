package com.raccoon.comm.widget.global.feature;

import android.view.View;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;

/** 点击小部件时打开应用或链接的设置项 */
public abstract class AbsCommLaunchFeature extends BaseFeature {

    public static void onDialogCancelClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
