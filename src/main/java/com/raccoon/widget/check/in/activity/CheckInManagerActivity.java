package com.raccoon.widget.check.in.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** 打卡管理 */
public class CheckInManagerActivity extends FragmentActivity {

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
