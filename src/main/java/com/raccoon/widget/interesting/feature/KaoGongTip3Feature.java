/*
 * Settings consisting of a tip-text row above exam checkbox rows keyed with the prefix
 * "kgt3_show_". Tapping the text row opens a plain-text editor for "kao_gong_tip_3_text".
 */
package com.raccoon.widget.interesting.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;

import unnamed.BaseFeature;
import unnamed.DiscoverClickDispatcher;
import unnamed.FeatureActionHandler;
import unnamed.FeatureSettings;
import unnamed.WidgetFavoriteClickDispatcher;

/** 考公提示的文字 */
public class KaoGongTip3Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout rows = examRows(inflater, "kgt3_show_", cb -> new WidgetFavoriteClickDispatcher(8, cb, this), b -> new DiscoverClickDispatcher(8, this, b));
        // Inserted at index 0 so it sits above the checkbox rows. Its default comes from the same
        // string resource onEditClick reads.
        rows.addView(textRow(inflater, rows, R.string.kao_gong_tip_3, "kao_gong_tip_3_text",
                inflater.getContext().getString(R.string.kao_gong_tip_3_default), v -> onEditClick(this, getStyle(), v)), 0);
        return rows;
    }

    public static void onCheckBoxClick(CheckBox cb, KaoGongTip3Feature f, View v) {
        // The tag must be the String key of this checkbox, and its checked state is saved under
        // that key.
        f.notifyStyle((String) cb.getTag(), cb.isChecked());
    }

    public static void onBindingClick(KaoGongTip3Feature f, AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding b, View v) {
        f.toggle(b);
    }

    public static void onEditClick(KaoGongTip3Feature f, FeatureSettings s, View v) {
        // Reads the default through the tapped view's context, from the same resource the row
        // uses.
        f.editText("kao_gong_tip_3_text", v.getContext().getString(R.string.kao_gong_tip_3_default), InputType.TYPE_CLASS_TEXT,
                new FeatureActionHandler(12));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
