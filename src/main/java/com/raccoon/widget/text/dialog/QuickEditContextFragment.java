/*
 * A fragment whose only code is a static handler that dismisses the dialog it receives.
 */
package com.raccoon.widget.text.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** 快速编辑文字 */
public class QuickEditContextFragment extends Fragment {

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
