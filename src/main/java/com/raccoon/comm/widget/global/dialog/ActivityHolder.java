/*
 * Wraps an activity to show the exit confirmation. The cancel button has no listener, so it goes
 * to CommAlertDialog's null-listener handling. The exit button goes to a CallbackDispatcher that
 * holds this holder.
 */
package com.raccoon.comm.widget.global.dialog;

import android.app.Activity;

import com.example.raccoon.dialogwidget.R;

import unnamed.CallbackDispatcher;

/** 退出确认 */
public class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public void showExitDialog() {
        new CommAlertDialog(activity, false).setMessage(R.string.exit_app_tip).setFirstBtn(R.string.cancel, null)
                .setSecondlyBtn(R.string.exit, new CallbackDispatcher(this, 0)).show();
    }
}
