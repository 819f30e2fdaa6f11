/*
 * Shows a short toast through the application context held in AppContext.context, from either a
 * string resource id or literal text.
 */
package com.dalsatec.core.utils;

import android.widget.Toast;

import unnamed.AppContext;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(AppContext.context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show();
    }
}
