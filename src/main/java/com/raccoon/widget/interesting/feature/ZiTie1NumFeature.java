/*
 * Settings row for the number "zi_tie_num_1", with the default "1" and a numeric editor on tap.
 */
package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.FeatureActionHandler;

/** 字帖数字 */
public class ZiTie1NumFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // TYPE_CLASS_NUMBER without the decimal or signed flags allows only whole non-negative
        // numbers such as "12", unlike the decimal input used for "float_0".
        return textRow(inflater, parent, R.string.zi_tie_num_1, "zi_tie_num_1", "1", v -> editText("zi_tie_num_1", "1", InputType.TYPE_CLASS_NUMBER, new FeatureActionHandler(16)));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
