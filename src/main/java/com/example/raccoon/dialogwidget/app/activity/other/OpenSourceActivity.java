/*
 * Lists the open-source libraries the app uses, each with a name and homepage. The list is a
 * RecyclerView built in code and set as the whole content view. BaseItemAdapter.textList shows
 * each item's name, and a row tap goes to a WidgetFavoriteClickDispatcher holding the activity and
 * the tapped item. Adapter.onItemClick opens an item's url with ACTION_VIEW, so the system chooses
 * which app shows it.
 */
package com.example.raccoon.dialogwidget.app.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.WidgetFavoriteClickDispatcher;

/** 开源许可：本应用用到的开源库，点一个打开它的主页 */
public class OpenSourceActivity extends AppCompatActivity {

    /**
     * An immutable pair of display name and homepage address, both final and set only in the
     * constructor.
     */
    public static class OpenSourceItem {
        public final String name, url;

        public OpenSourceItem(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /** Row taps of the library list. */
    public static class Adapter {

        public static void onItemClick(OpenSourceActivity a, OpenSourceItem item, View v) {
            // startActivity throws ActivityNotFoundException if no installed app can handle a view
            // intent for this address.
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        BaseItemAdapter adapter = BaseItemAdapter.textList(list, item -> ((OpenSourceItem) item).name);
        adapter.listener = (item, view, position) -> new WidgetFavoriteClickDispatcher(9, this, item).onClick(view);
        // List.of yields a fixed, unmodifiable list, so the entries are set here and nowhere else.
        adapter.initList(List.of(new OpenSourceItem("AndroidX", "https://github.com/androidx/androidx"),
                new OpenSourceItem("Material Components", "https://github.com/material-components/material-components-android"),
                new OpenSourceItem("RxJava", "https://github.com/ReactiveX/RxJava"),
                new OpenSourceItem("RxAndroid", "https://github.com/ReactiveX/RxAndroid"),
                new OpenSourceItem("Kotlin", "https://github.com/JetBrains/kotlin"),
                new OpenSourceItem("kotlinx.coroutines", "https://github.com/Kotlin/kotlinx.coroutines"),
                new OpenSourceItem("pinyin4j", "https://github.com/belerweb/pinyin4j")));
        setContentView(list);
    }
}
