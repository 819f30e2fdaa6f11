package com.raccoon.widget.interesting.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** 热词管理 */
public class HotWordManageFragment extends Fragment {

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
