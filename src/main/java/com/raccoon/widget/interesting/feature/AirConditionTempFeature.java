/*
 * Settings row for the air-conditioner temperature "air_temp", with a value cell and a "+" button
 * side by side. Tapping the value offers a list of fixed temperatures, and "+" adds one degree to
 * the stored value.
 */
package com.raccoon.widget.interesting.feature;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;
import unnamed.DiscoverClickDispatcher;
import unnamed.FeatureSettings;
import unnamed.WidgetFavoriteClickDispatcher;

/** 空调温度 "air_temp"：从 16-30℃ 里选，或加一度 */
public class AirConditionTempFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        View value = textRow(inflater, row, R.string.air_temp, "air_temp", "26", new DiscoverClickDispatcher(1, getStyle(), this));
        // Width 0 with weight 1 gives the value cell all the space the button leaves, while the
        // button keeps its wrap-content size.
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button up = new Button(getContext());
        up.setText("+");
        up.setOnClickListener(new WidgetFavoriteClickDispatcher(1, getStyle(), this));
        row.addView(up);
        return row;
    }

    public static void onTempSelect(FeatureSettings s, AirConditionTempFeature f, View v) {
        // Fifteen labels, with index i standing for 16 + i, so they run from 16℃ to 30℃.
        String[] temps = new String[15];
        for (int i = 0; i < temps.length; i++) {
            temps[i] = (16 + i) + "℃";
        }
        // which is the tapped index, so the third item (which = 2) stores 18.
        new AlertDialog.Builder(f.getContext()).setItems(temps, (dialog, which) -> f.notifyStyle("air_temp", 16 + which)).show();
    }

    public static void onTempClick(FeatureSettings s, AirConditionTempFeature f, View v) {
        // Reads the stored value with a fallback of 26, so the first tap on an unset value stores
        // 27.
        f.notifyStyle("air_temp", s.get(26, int.class, "air_temp") + 1);
    }
}
