/*
 * Shows two text fields for the work start and end times, filled from the stored style with 09:00
 * and 18:00 as defaults, plus a done button. Nothing is stored while typing. The confirm handler
 * reads both fields and writes both keys in one notifyStyle call.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import java.util.Map;

import unnamed.BaseFeature;
import unnamed.FeatureSettings;
import unnamed.TodoSaveClickDispatcher;

/** 上下班时间 */
public class CommChooseWorkTimeFeature extends BaseFeature {

    /**
     * Kept as fields so the static confirm handler can read them; each createView call replaces
     * them with the newly created fields.
     */
    public EditText startEt, endEt;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        startEt = new EditText(getContext());
        startEt.setText(getStyle().get("09:00", String.class, "work_start_time"));
        endEt = new EditText(getContext());
        endEt.setText(getStyle().get("18:00", String.class, "work_end_time"));
        Button confirmBtn = new Button(getContext());
        confirmBtn.setText(R.string.done);
        confirmBtn.setOnClickListener(new TodoSaveClickDispatcher(3, this, getStyle()));
        row.addView(startEt);
        row.addView(endEt);
        row.addView(confirmBtn);
        return row;
    }

    public static void onWorkTimeConfirm(CommChooseWorkTimeFeature f, FeatureSettings s, View v) {
        // The text is saved exactly as typed; the time format is not checked.
        f.notifyStyle(Map.of("work_start_time", f.startEt.getText().toString(), "work_end_time", f.endEt.getText().toString()));
    }
}
