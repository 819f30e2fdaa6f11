/*
 * Lets the user pick the dark-mode color from a ColorListPickerView. The choice is saved as an int
 * under "dark_color" in the "dark_setting" preferences.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.view.ColorListPickerView;

import unnamed.ActionDispatcher;

/** 深色模式的颜色 */
public class DarkSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dark_setting);
        ((ColorListPickerView) findViewById(R.id.color_list)).onColorSelectedListener = new ActionDispatcher(this, 7);
    }

    /**
     * Stores the picked color int unchanged and overwrites any earlier choice. apply writes in the
     * background.
     */
    public static void onColorPicked(DarkSettingActivity a, int color) {
        a.getSharedPreferences("dark_setting", MODE_PRIVATE).edit().putInt("dark_color", color).apply();
    }
}
