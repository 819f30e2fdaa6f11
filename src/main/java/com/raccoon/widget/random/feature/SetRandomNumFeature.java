/*
 * Adds a row with two buttons that open number editors for the random range, one for random_min
 * and one for random_max, each prefilled with the value read from the feature settings.
 */
package com.raccoon.widget.random.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionSwitchClickListener;
import unnamed.BaseFeature;
import unnamed.FeatureSettings;
import unnamed.MultiActionClickListener;
import unnamed.ResponseActionHandler;

/** 随机数范围 */
public class SetRandomNumFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View row = inflater.inflate(R.layout.feature_set_random_num, parent, false);
        row.findViewById(R.id.minBtn).setOnClickListener(new ActionSwitchClickListener(3, this, getStyle()));
        row.findViewById(R.id.maxBtn).setOnClickListener(new MultiActionClickListener(3, this, getStyle()));
        return row;
    }

    public static void onEditMinClick(SetRandomNumFeature f, FeatureSettings s, View v) {
        // String.valueOf turns the int that s.get returns for random_min, called with 1, into the
        // editor's starting text; the max editor does the same with 100.
        f.editText("random_min", String.valueOf(s.get(1, int.class, "random_min")), InputType.TYPE_CLASS_NUMBER, new ResponseActionHandler(17));
    }

    public static void onEditMaxClick(SetRandomNumFeature f, FeatureSettings s, View v) {
        // TYPE_CLASS_NUMBER without the signed flag gives a keyboard with no minus sign, so
        // neither bound can be typed as negative.
        f.editText("random_max", String.valueOf(s.get(100, int.class, "random_max")), InputType.TYPE_CLASS_NUMBER, new ResponseActionHandler(17));
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
