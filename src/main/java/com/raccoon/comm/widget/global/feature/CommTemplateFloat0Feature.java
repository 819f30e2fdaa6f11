/*
 * Builds the settings row for the numeric template value "float_0". Each tap builds a new edit
 * dialog for it, and that dialog's done button goes to a TemplateEditListener bound to this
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

/** 文字模板：数值 "float_0" */
public class CommTemplateFloat0Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // The row and the dialog both fall back to "0", so an unset value reads the same in both
        // places; change them together.
        return textRow(inflater, parent, R.string.template_float_0, "float_0", "0", v -> {
            // TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL accepts "12.5" but not a minus sign,
            // because the signed flag is absent.
            CommAlertDialog dialog = editDialog("float_0", "0", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new WidgetHelper(13));
            dialog.setSecondlyBtn(R.string.done, new TemplateEditListener(1, this, dialog));
        });
    }
}
