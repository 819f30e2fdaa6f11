package com.raccoon.widget.interesting.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import unnamed.BaseFeature;
import unnamed.DiscoverMoreClickDispatcher;

/** 考公提示 4：显示哪些考试，只点勾选框 */
public class KaoGongTip4Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding binding : examRows(inflater, rows, "kgt4_show_")) {
            binding.checkBox.setOnClickListener(new DiscoverMoreClickDispatcher(7, binding.checkBox, this));
        }
        return rows;
    }

    public static void onCheckBoxClick(CheckBox cb, KaoGongTip4Feature f, View v) {
        f.notifyStyle((String) cb.getTag(), cb.isChecked());
    }
}
