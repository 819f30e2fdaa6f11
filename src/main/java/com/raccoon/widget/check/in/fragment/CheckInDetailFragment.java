package com.raccoon.widget.check.in.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ApiResult;
import unnamed.ResponseActionHandler;

/** 打卡详情 */
public class CheckInDetailFragment extends Fragment {

    /** A check-in reply: its body when the server accepted it, else the error. */
    public static Object mapResponse(ApiResult r) {
        return new ResponseActionHandler(0).apply(r);
    }

    public static class SettingsFragment extends Fragment {

        public static void onDialogClick(CommAlertDialog d, View v) {
            d.dismiss();
        }
    }
}
