/*
 * Settings rows choosing which exams are shown, built by examRows under keys starting with
 * "kgt10_show_". Checkbox taps go through a DiscoverClickDispatcher and row taps through a
 * DiscoverMoreClickDispatcher.
 */
package com.raccoon.widget.interesting.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import unnamed.BaseFeature;
import unnamed.DiscoverClickDispatcher;
import unnamed.DiscoverMoreClickDispatcher;

/** 考公提示：显示哪些考试 */
public class KaoGongTip10Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return examRows(inflater, "kgt10_show_", cb -> new DiscoverClickDispatcher(6, cb, this), b -> new DiscoverMoreClickDispatcher(5, this, b));
    }

    public static void onCheckBoxClick(CheckBox cb, KaoGongTip10Feature f, View v) {
        // The checkbox tag carries its settings key and must be a String. The checked state after
        // the tap is what gets saved.
        f.notifyStyle((String) cb.getTag(), cb.isChecked());
    }

    public static void onBindingClick(KaoGongTip10Feature f, AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding b, View v) {
        f.toggle(b);
    }
}
