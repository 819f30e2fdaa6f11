/*
 * Adds a labelled row for the life_date setting; the static onDateClick handler asks the feature
 * to pick a date for that same key.
 */
package com.raccoon.widget.time.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;
import unnamed.DiscoverMoreClickDispatcher;
import unnamed.FeatureSettings;

/** 纪念日 "life_date"：当天 00:00 的毫秒数 */
public class LifeDateFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return labelRow(parent, R.string.life_date, new DiscoverMoreClickDispatcher(8, this, getStyle()));
    }

    public static void onDateClick(LifeDateFeature f, FeatureSettings s, View v) {
        f.pickDate("life_date");
    }
}
