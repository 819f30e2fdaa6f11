/*
 * Settings row for the text clock's time format, keyed "clock_text_format" with the default
 * "HH:mm"; a tap opens a plain-text editor for it.
 */
package com.raccoon.widget.clock.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.FeatureActionHandler;
import unnamed.FeatureSettings;

/** 文字时钟：时间格式 */
public class ClockTextFormatFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The row and onFormatClick both use the default "HH:mm". Change both together so an unset
        // format reads the same in the row and the editor.
        return textRow(inflater, parent, R.string.clock_text_format, "clock_text_format", "HH:mm", v -> onFormatClick(this, getStyle(), v));
    }

    public static void onFormatClick(ClockTextFormatFeature f, FeatureSettings s, View v) {
        f.editText("clock_text_format", "HH:mm", InputType.TYPE_CLASS_TEXT, new FeatureActionHandler(6));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
