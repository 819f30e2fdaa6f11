/*
 * Adds a settings row for the text stored under left_text_content, with an empty string passed as
 * its starting value; the row's callback opens a text editor for the same key, and a static
 * handler just dismisses a given dialog.
 */
package com.raccoon.widget.pr.site.logo.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.FeatureActionHandler;

/** 网站Logo：左侧文字 */
public class LeftTextContentFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.left_text_content, "left_text_content", "", v -> editText("left_text_content", "", InputType.TYPE_CLASS_TEXT, new FeatureActionHandler(14)));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
