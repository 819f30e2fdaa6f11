/*
 * Adds a settings row for a decimal number stored under zi_tie_num_double, passing the same key
 * and "0.0" to both the row and its editor; the editor's keyboard allows digits and a decimal
 * point but no sign, and a static handler just dismisses a given dialog.
 */
package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.ResponseFeatureHandler;

/** 字帖小数 */
public class ZiTie4NumDoubleFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.zi_tie_num_double, "zi_tie_num_double", "0.0", v -> editText("zi_tie_num_double", "0.0", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResponseFeatureHandler(15)));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
