/*
 * Builds a plain vertical list of the installed apps that declare a launcher activity in the music
 * category, with one text row per app labelled with its name. Each row is bound to one shared
 * AppClickHandler together with the AppInfo it shows, so a tap carries that app's name and package
 * to the handler and its activity.
 */
package com.raccoon.comm.widget.global.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DiscoverClickDispatcher;

/** 选择音乐应用：点一个确认后把它交回 */
public class MusicAppActivity extends AppCompatActivity {

    /**
     * One row's data: the display label and the package name, both read from the resolved
     * activity.
     */
    public static class AppInfo {
        public String appName, packageName;
    }

    public static class AppClickHandler {
        public final MusicAppActivity activity;

        public AppClickHandler(MusicAppActivity activity) {
            this.activity = activity;
        }

        public void bind(View view, AppInfo info) {
            view.setOnClickListener(new DiscoverClickDispatcher(9, this, info));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        AppClickHandler handler = new AppClickHandler(this);
        PackageManager pm = getPackageManager();
        // Only activities that match both ACTION_MAIN and the music category are returned; with no
        // match the loop never runs and an empty list is shown.
        for (ResolveInfo app : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MUSIC), 0)) {
            AppInfo info = new AppInfo();
            info.appName = app.loadLabel(pm).toString();
            info.packageName = app.activityInfo.applicationInfo.packageName;
            // Inflated against the list without attaching, so the row gets layout params suited to
            // a LinearLayout; addView below then adds it exactly once.
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(info.appName);
            handler.bind(row, info);
            list.addView(row);
        }
        setContentView(list);
    }
}
