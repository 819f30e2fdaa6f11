package com.example.raccoon.dialogwidget.app.activity.setting;

import androidx.fragment.app.FragmentActivity;

/** 账号设置 */
public class BaseAccountActivity extends FragmentActivity {

    public static int clinitMarker;
}
