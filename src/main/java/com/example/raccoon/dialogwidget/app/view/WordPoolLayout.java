/*
 * Chip group that shows each word as one TextView. setWords drops all current children first, so
 * it can be called again with a new list. Each tap goes to an ActionSwitchClickListener holding
 * this layout and the tapped word.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import unnamed.ActionSwitchClickListener;

/** 词池：每个词一格，点一下交给 onWordClickListener */
public class WordPoolLayout extends ChipGroup {

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    /**
     * Null until the host sets it; SearchActivity sets it to fill its search box.
     */
    public OnWordClickListener onWordClickListener;

    public WordPoolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWords(List<String> words) {
        removeAllViews();
        for (String word : words) {
            TextView tv = new TextView(getContext());
            tv.setText(word);
            tv.setOnClickListener(new ActionSwitchClickListener(5, this, word));
            addView(tv);
        }
    }
}
