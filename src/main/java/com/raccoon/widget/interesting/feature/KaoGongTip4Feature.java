/*
 * Settings rows, keyed with the prefix "kgt4_show_", choosing which exams are shown.
 */
package com.raccoon.widget.interesting.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import unnamed.BaseFeature;
import unnamed.DiscoverMoreClickDispatcher;

/** 考公提示 4：显示哪些考试，只点勾选框 */
public class KaoGongTip4Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Passes null for the row-tap factory, so only the checkbox dispatchers are supplied.
        return examRows(inflater, "kgt4_show_", cb -> new DiscoverMoreClickDispatcher(7, cb, this), null);
    }

    public static void onCheckBoxClick(CheckBox cb, KaoGongTip4Feature f, View v) {
        // Saves the checkbox's state under the String key held in its tag.
        f.notifyStyle((String) cb.getTag(), cb.isChecked());
    }
}
