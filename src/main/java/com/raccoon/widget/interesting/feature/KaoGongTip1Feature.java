package com.raccoon.widget.interesting.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import unnamed.BaseFeature;
import unnamed.FeatureSettings;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetFavoriteClickDispatcher;

/** 考公提示：显示哪些内容 */
public class KaoGongTip1Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        // keys and titles are parallel arrays matched by index; the loop runs to keys.length, so
        // titles must be at least as long.
        String[] keys = {"kgt1_show_countdown", "kgt1_show_tip"};
        int[] titles = {R.string.kgt1_show_countdown, R.string.kgt1_show_tip};
        for (int i = 0; i < keys.length; i++) {
            AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding binding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(inflater, items);
            binding.titleTv.setText(titles[i]);
            // Storing the key on the checkbox lets click handling tell which setting the box
            // controls.
            binding.checkBox.setTag(keys[i]);
            // An unset key reads as true, so both rows start checked.
            binding.checkBox.setChecked(getStyle().get(true, Boolean.class, keys[i]));
            binding.getRoot().setOnClickListener(new TodoSaveClickDispatcher(6, this, binding));
            items.addView(binding.getRoot());
        }
        // Added after the loop, so the date row sits below the checkboxes.
        items.addView(labelRow(items, R.string.kgt1_exam_date, new WidgetFavoriteClickDispatcher(7, this, getStyle())));
        return items;
    }

    public static void onSettingsClick(KaoGongTip1Feature f, FeatureSettings s, View v) {
        f.pickDate("kgt1_exam_date");
    }

    public static void onBindingClick(KaoGongTip1Feature f, AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding b, View v) {
        f.toggle(b);
    }
}
