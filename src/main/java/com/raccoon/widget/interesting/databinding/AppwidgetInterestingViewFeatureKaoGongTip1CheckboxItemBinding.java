/*
 * View binding for the checkbox item layout. It holds the LinearLayout root and looks up the
 * checkbox and title by id once, in the constructor.
 */
package com.raccoon.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/** Binding of appwidget_interesting_view_feature_kao_gong_tip1_checkbox_item.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding {

    private final LinearLayout root;
    public final CheckBox checkBox;
    public final TextView titleTv;

    private AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null when the layout lacks that id, so a missing id leaves the
        // matching field null.
        checkBox = root.findViewById(R.id.checkBox);
        titleTv = root.findViewById(R.id.titleTv);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false, so the caller must add getRoot() to a parent itself.
        // The layout's root must be a LinearLayout or the cast throws ClassCastException.
        return new AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding(
                (LinearLayout) inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip1_checkbox_item, parent, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
