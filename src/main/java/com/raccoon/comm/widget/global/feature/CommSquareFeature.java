/*
 * A switch for the "square" style key. The constructor value is only the default used when nothing
 * is stored, and the no-arg constructor passes true.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;

/** 正方形开关 "square" */
public class CommSquareFeature extends BaseFeature {

    public final boolean square;

    public CommSquareFeature() {
        this(true);
    }

    public CommSquareFeature(boolean square) {
        this.square = square;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Switch row = new Switch(getContext());
        row.setText(R.string.square);
        // The switch is checked before the listener is attached, so loading the stored state does
        // not write it back.
        row.setChecked(getStyle().get(square, Boolean.class, "square"));
        row.setOnCheckedChangeListener((button, checked) -> notifyStyle("square", checked));
        return row;
    }
}
