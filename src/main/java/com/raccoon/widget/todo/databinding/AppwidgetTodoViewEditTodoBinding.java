package com.raccoon.widget.todo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/** Binding of appwidget_todo_view_edit_todo.xml. */
public final class AppwidgetTodoViewEditTodoBinding {

    private final View root;
    public final EditText txtEt;
    public final TextView copyBtn;

    private AppwidgetTodoViewEditTodoBinding(View root) {
        this.root = root;
        txtEt = root.findViewById(R.id.txt_et);
        copyBtn = root.findViewById(R.id.copy_btn);
    }

    public static AppwidgetTodoViewEditTodoBinding inflate(LayoutInflater inflater) {
        // Passing null as parent means the root's layout parameters are not applied until it is
        // added somewhere.
        return new AppwidgetTodoViewEditTodoBinding(inflater.inflate(R.layout.appwidget_todo_view_edit_todo, null, false));
    }

    public View getRoot() {
        return root;
    }
}
