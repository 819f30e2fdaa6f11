/*
 * Shows a seek bar whose steps map onto min..max for the font size, with an optional value label.
 * Only user drags are stored, so the initial setProgress does not write a value back.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;

/** 字体大小：min 到 max，每格 step，存为 "font_size" */
public class CommFontSizeFeature extends BaseFeature {

    public final boolean showValue;
    public final int min;
    public final int max;
    public final int step;

    public CommFontSizeFeature(boolean showValue, int min, int max, int step) {
        this.showValue = showValue;
        this.min = min;
        this.max = max;
        this.step = step;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View row = inflater.inflate(R.layout.feature_font_size, parent, false);
        SeekBar seekBar = row.findViewById(R.id.seekBar);
        TextView valueTv = row.findViewById(R.id.valueTv);
        int size = getStyle().get(min, int.class, "font_size");
        // step must be nonzero. Example: min 10, max 30 and step 2 give 10 steps. A stored 15 sets
        // progress to (15 - 10) / 2 = 2, while the label still shows 15 until the user drags.
        seekBar.setMax((max - min) / step);
        seekBar.setProgress((size - min) / step);
        valueTv.setVisibility(showValue ? View.VISIBLE : View.GONE);
        valueTv.setText(String.valueOf(size));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // This inverts the progress mapping: progress 3 with min 10 and step 2 stores
                    // 16, so stored values always land on min plus a whole number of steps.
                    int value = min + progress * step;
                    valueTv.setText(String.valueOf(value));
                    notifyStyle("font_size", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        return row;
    }
}
