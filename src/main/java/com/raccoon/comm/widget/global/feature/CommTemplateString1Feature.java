/*
 * Builds the settings row for the free-text template value "string_1". Each tap builds a new
 * plain-text edit dialog, and its done button is handled by a TemplateEditListener bound to this
 * feature and that dialog.
 */
package com.raccoon.comm.widget.global.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseFeature;
import unnamed.TemplateEditListener;
import unnamed.WidgetHelper;

/** 文字模板：文字 "string_1" */
public class CommTemplateString1Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The empty default makes an unset value show as a blank row and open an empty editor.
        return textRow(inflater, parent, R.string.template_string_1, "string_1", "", v -> {
            CommAlertDialog dialog = editDialog("string_1", "", InputType.TYPE_CLASS_TEXT, new WidgetHelper(14));
            dialog.setSecondlyBtn(R.string.done, new TemplateEditListener(2, this, dialog));
        });
    }
}
