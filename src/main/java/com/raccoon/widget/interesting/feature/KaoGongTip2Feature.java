/*
 * Settings consisting of an editable tip-text row placed above the exam checkbox rows, which
 * examRows builds under keys starting with "kgt2_show_".
 */
package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import unnamed.ActionSwitchClickListener;
import unnamed.BaseFeature;
import unnamed.DiscoverClickDispatcher;
import unnamed.DiscoverMoreClickDispatcher;
import unnamed.FeatureSettings;
import unnamed.WidgetHelper;

/** 考公提示语 */
public class KaoGongTip2Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout rows = examRows(inflater, "kgt2_show_", cb -> new DiscoverClickDispatcher(7, cb, this), b -> new DiscoverMoreClickDispatcher(6, this, b));
        // Index 0 puts the text row at the top, above the rows examRows already added. Its default
        // comes from the same string resource onEditClick uses, so the row and the editor agree
        // when nothing is stored.
        rows.addView(textRow(inflater, rows, R.string.kao_gong_tip_2, "kao_gong_tip2_text", getContext().getString(R.string.kao_gong_tip2_default),
                new ActionSwitchClickListener(2, this, getStyle())), 0);
        return rows;
    }

    public static void onCheckBoxClick(CheckBox cb, KaoGongTip2Feature f, View v) {
        // The tag must be the String key set for this checkbox, and its checked state is saved
        // under that key.
        f.notifyStyle((String) cb.getTag(), cb.isChecked());
    }

    public static void onBindingClick(KaoGongTip2Feature f, AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding b, View v) {
        f.toggle(b);
    }

    public static void onEditClick(KaoGongTip2Feature f, FeatureSettings s, View v) {
        // Reads the default from the same resource as the row.
        f.editText("kao_gong_tip2_text", f.getContext().getString(R.string.kao_gong_tip2_default), InputType.TYPE_CLASS_TEXT, new WidgetHelper(15));
    }
}
