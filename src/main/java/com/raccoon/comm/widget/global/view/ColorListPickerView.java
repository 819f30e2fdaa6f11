/*
 * A horizontal RecyclerView that builds its own list of twelve fixed colour swatches in the
 * constructor. Each swatch is drawn as a plain square view filled with its colour, and item taps
 * go to one ActionDispatcher.
 */
package com.raccoon.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.BaseItemAdapter;
import unnamed.ColorItem;

/** 一排预设色块，点一个把颜色交给 onColorSelectedListener */
public class ColorListPickerView extends RecyclerView {

    /**
     * A single-method callback that receives a picked colour as an ARGB int.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /** A picker whose pick, swatch or dialog, goes to applyColor. */
    public interface OnColorPickListener extends OnColorSelectedListener {
        void applyColor(int color);

        /**
         * Forwards to applyColor, so an implementation only needs applyColor and still works
         * wherever an OnColorSelectedListener is expected.
         */
        @Override
        default void onColorSelected(int color) {
            applyColor(color);
        }
    }

    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public OnColorSelectedListener onColorSelectedListener;

    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        List<ColorItem> swatches = new ArrayList<>();
        // Splitting on single spaces gives twelve "#AARRGGBB" strings. A doubled space would add
        // an empty string, which Color.parseColor rejects with IllegalArgumentException when that
        // item binds.
        for (String color : "#FFFFFFFF #FF000000 #FFF44336 #FFE91E63 #FF9C27B0 #FF3F51B5 #FF2196F3 #FF00BCD4 #FF4CAF50 #FFFFEB3B #FFFF9800 #FF795548".split(" ")) {
            ColorItem item = new ColorItem();
            item.color = color;
            swatches.add(item);
        }
        BaseItemAdapter adapter = new BaseItemAdapter() {
            @Override
            public View createItemView(ViewGroup parent) {
                View swatch = new View(context);
                // RecyclerView.LayoutParams sizes are raw pixels, so each swatch is 96 by 96 px
                // and looks larger or smaller depending on screen density.
                swatch.setLayoutParams(new LayoutParams(96, 96));
                return swatch;
            }

            @Override
            public void bindItem(View view, Object item, int position) {
                view.setBackgroundColor(Color.parseColor(((ColorItem) item).color));
            }
        };
        // The method reference evaluates its receiver here, so one ActionDispatcher is created and
        // shared by every click rather than one per tap.
        adapter.listener = new ActionDispatcher(this, 5)::onItemClick;
        adapter.initList(swatches);
        setAdapter(adapter);
    }
}
