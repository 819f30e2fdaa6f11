/*
 * Inflates the color picker dialog layout and keeps references to the picker, the preview view,
 * the color code field and the OK button, so callers can wire them up without looking them up.
 */
package com.raccoon.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

import net.margaritov.preference.colorpicker.ColorPickerView;

/** Binding of comm_dialog_color_picker.xml. */
public final class CommDialogColorPickerBinding {

    private final View root;
    public final ColorPickerView colorPickerView;
    public final View colorShowView;
    public final EditText colorCodeEt;
    public final Button okBtn;

    private CommDialogColorPickerBinding(View root) {
        this.root = root;
        colorPickerView = root.findViewById(R.id.colorPickerView);
        colorShowView = root.findViewById(R.id.colorShowView);
        colorCodeEt = root.findViewById(R.id.colorCodeEt);
        okBtn = root.findViewById(R.id.okBtn);
    }

    public static CommDialogColorPickerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so whoever shows it must add the root to a
        // window or view.
        return new CommDialogColorPickerBinding(inflater.inflate(R.layout.comm_dialog_color_picker, null, false));
    }

    public View getRoot() {
        return root;
    }
}
