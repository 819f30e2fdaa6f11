package com.raccoon.widget.sentence.activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** 歌词句子 */
public class LyricsActivity extends FragmentActivity {

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void handleDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void onDialogButtonClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
