/*
 * Binds the time-list action dialog layout: inflate builds the view tree, and the constructor
 * looks up the title field and the save and delete buttons once so callers reach them as fields.
 */
package com.raccoon.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;

/** Binding of appwidget_time_list_action_dialog.xml. */
public final class AppwidgetTimeListActionDialogBinding {

    private final View root;
    public final EditText titleEt;
    public final Button saveBtn;
    public final Button deleteBtn;

    private AppwidgetTimeListActionDialogBinding(View root) {
        this.root = root;
        titleEt = root.findViewById(R.id.titleEt);
        saveBtn = root.findViewById(R.id.saveBtn);
        deleteBtn = root.findViewById(R.id.deleteBtn);
    }

    public static AppwidgetTimeListActionDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not applied, leaving its size to the
        // dialog it is placed in.
        return new AppwidgetTimeListActionDialogBinding(inflater.inflate(R.layout.appwidget_time_list_action_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
