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

/** 点击小部件时打开应用或链接的设置项 */
public abstract class AbsCommLaunchFeature extends BaseFeature {

    /** The custom launch link row. */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.launch_link, "launch_link", "", v -> {
            CommAlertDialog dialog = editDialog("launch_link", "", InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT, new WidgetHelper(0));
            dialog.setSecondlyBtn(R.string.done, new TemplateEditListener(0, this, dialog));
        });
    }

    public static void onDialogCancelClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void onInputDialogConfirm(AbsCommLaunchFeature f, CommAlertDialog stored, CommAlertDialog clicked, View v) {
        stored.dismiss();
        f.notifyStyle("launch_link", clicked.getEditText().getText().toString());
    }
}
