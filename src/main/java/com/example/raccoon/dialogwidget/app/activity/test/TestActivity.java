/*
 * Test screen that writes the color picked in a ColorListPickerView into a TextView as hex text.
 */
package com.example.raccoon.dialogwidget.app.activity.test;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.view.ColorListPickerView;

import unnamed.ActionDispatcher;

/** 测试页：显示选中的颜色值 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ((ColorListPickerView) findViewById(R.id.color_list)).onColorSelectedListener = new ActionDispatcher(this, 13);
    }

    /**
     * %08X prints all 32 bits as eight upper-case hex digits. A negative int such as -65536
     * therefore shows as #FFFF0000, with no minus sign.
     */
    public static void onColorPicked(TestActivity a, int color) {
        ((TextView) a.findViewById(R.id.color_tv)).setText(String.format("#%08X", color));
    }
}
