/*
 * Lists installed apps grouped by initial, with a search box that refilters them. Each text change
 * stores keyword and calls load. load runs the AsyncSource producer on the IO scheduler, then
 * flattens the groups into text rows for BaseItemAdapter on the main thread. An error is shown as
 * a toast with the exception text.
 */
package com.raccoon.comm.widget.global.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import unnamed.ActionDispatcher;
import unnamed.AsyncSource;
import unnamed.BaseItemAdapter;
import unnamed.RxSchedulers;

/** 选择应用：按首字母分组，可搜索 */
public class AppListActivity extends AppCompatActivity {

    public static class AppItem {
        public CharSequence label, packageName;
        public char initial;
    }

    public static class AppGroup {
        public char initial;
        public List<AppItem> apps;
    }

    public String keyword = "";
    public RecyclerView appList;
    private BaseItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        appList = findViewById(R.id.app_list);
        adapter = BaseItemAdapter.textList(appList, row -> (CharSequence) row);
        // Fires after every edit, storing the new text and starting another load.
        TextViewKt.doAfterTextChanged(findViewById(R.id.search_et), text -> {
            keyword = text.toString();
            load();
            // A Kotlin lambda must return Unit, and returning Unit.INSTANCE does that from Java.
            return Unit.INSTANCE;
        });
        load();
    }

    /** A header row per group, then a label and package row per app. */
    private void load() {
        AsyncSource.create(new ActionDispatcher(this, 1)).subscribeOn(RxSchedulers.ioScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    List<CharSequence> rows = new ArrayList<>();
                    // This is an unchecked cast: the emitted value is treated as a list of
                    // AppGroup.
                    for (AppGroup group : (List<AppGroup>) groups) {
                        // For group A with apps Alpha and Axe, the rows are "A", then Alpha's
                        // label and package on two lines, then Axe's.
                        rows.add(String.valueOf(group.initial));
                        for (AppItem app : group.apps) {
                            // SpannableStringBuilder keeps any spans the label carries, and the
                            // newline puts the package name on a second line of the same row.
                            rows.add(new SpannableStringBuilder(app.label).append('\n').append(app.packageName));
                        }
                    }
                    adapter.initList(rows);
                }, e -> ToastUtils.show(String.valueOf(e)));
    }
}
