/*
 * Click handler that only closes the dialog it is given; the clicked view is unused.
 */
package com.raccoon.comm.widget.global.dialog;

import android.view.View;

/** 通用的添加小部件步骤说明 */
public final class AddWgtStepCommDialog {

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
