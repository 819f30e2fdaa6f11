/*
 * Builds the dialog with the vivo add-widget steps and a single acknowledge button once, in the
 * constructor. show only displays that same dialog, and onConfirmClick closes whatever dialog it
 * is given.
 */
package com.raccoon.comm.widget.global.dialog;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetHelper;

/** vivo 桌面添加小部件的步骤说明 */
public class AddWgtStepVivoDialog {

    private final CommAlertDialog dialog;

    public AddWgtStepVivoDialog(Context ctx) {
        dialog = new CommAlertDialog(ctx, false).setTitle(R.string.add_widget_title)
                .setMessage(R.string.add_widget_step_vivo).setSecondlyBtn(R.string.know_it, new WidgetHelper(2));
    }

    public void show() {
        dialog.show();
    }

    public static void onConfirmClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
