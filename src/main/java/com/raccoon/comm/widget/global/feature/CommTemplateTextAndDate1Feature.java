/*
 * Builds the settings row for the text half of the text-and-date template, keyed
 * "template_t_a_d_text_1", and routes its taps through a WidgetFavoriteClickDispatcher.
 */
package com.raccoon.comm.widget.global.feature;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;

import unnamed.BaseFeature;
import unnamed.WidgetFavoriteClickDispatcher;

/** 文字模板：文字和日期 "template_t_a_d_text_1" */
public class CommTemplateTextAndDate1Feature extends BaseFeature {

    public String textHint = "请输入文字";
    /**
     * This is read only when createView runs, so a new value affects rows built afterwards, not
     * one already on screen.
     */
    public String defaultText = "倒数日";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.template_text_and_date_1, "template_t_a_d_text_1", defaultText,
                new WidgetFavoriteClickDispatcher(6, this, getStyle()));
    }
}
