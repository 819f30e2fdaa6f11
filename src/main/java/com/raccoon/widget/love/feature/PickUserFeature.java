/*
 * Adds a row whose pick button opens a text editor for love_user_name; confirming sends the typed
 * text to notifyStyle under that key and closes the dialog, while the other handler only
 * dismisses.
 */
package com.raccoon.widget.love.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.BaseFeature;
import unnamed.DialogActionHandler;

/** 情侣：选择对象 */
public class PickUserFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View row = inflater.inflate(R.layout.feature_pick_user, parent, false);
        row.findViewById(R.id.pickBtn).setOnClickListener(v -> editDialog("love_user_name", "", InputType.TYPE_CLASS_TEXT, new DialogActionHandler(6))
                .setSecondlyBtn(R.string.done, new ActionDispatcher(this, 11)));
        return row;
    }

    public static void onConfirmDialogClick(PickUserFeature f, CommAlertDialog d, View v) {
        // The text is passed on exactly as typed, so an empty entry is sent as an empty string.
        f.notifyStyle("love_user_name", d.getEditText().getText().toString());
        d.dismiss();
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
