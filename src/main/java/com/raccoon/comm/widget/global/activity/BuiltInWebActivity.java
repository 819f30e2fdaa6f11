/*
 * Shows a WebLinkFragment over the whole content area. The intent's "url" extra is passed on as
 * the fragment's "url" argument.
 */
package com.raccoon.comm.widget.global.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.WebLinkFragment;

/** 内置浏览器：extra "url" 的页面 */
public class BuiltInWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the fragment and its
        // arguments; adding it again would create a duplicate.
        if (savedInstanceState == null) {
            WebLinkFragment page = new WebLinkFragment();
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }
}
