package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;

/** 文字模板：文字和日期 "template_t_a_d_text_1" */
public class CommTemplateTextAndDate1Feature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.template_text_and_date_1, "template_t_a_d_text_1", "", null);
    }
}
