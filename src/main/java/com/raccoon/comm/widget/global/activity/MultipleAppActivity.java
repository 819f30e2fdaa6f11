/*
 * Lets the user tick several installed apps, shown under letter headers, and returns the ticked
 * package names as the "apps" string list. A list passed in under the same key seeds the
 * selection. Apps are loaded on the IO scheduler through a CallbackDispatcher feeding an
 * AppEmitter. The result is then flattened into header and app rows on the main thread.
 */
package com.raccoon.comm.widget.global.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import unnamed.AppEmitter;
import unnamed.BaseItemAdapter;
import unnamed.CallbackDispatcher;
import unnamed.RxSchedulers;

/** 选择多个应用：按首字母分组勾选，完成时返回 "apps" */
public class MultipleAppActivity extends AppCompatActivity {

    public static class AppInfo {
        public String label, packageName;
        public char letter;
    }

    public static class AppGroup {
        public char letter;
        public List apps;
    }

    /**
     * Package names currently ticked, in tick order. Row binding reads it to show ticks, and the
     * done button returns it.
     */
    public final ArrayList<String> checked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_app);
        if (getIntent().hasExtra("apps")) {
            // getStringArrayListExtra returns null for a missing key and addAll would then throw,
            // so hasExtra guards the call.
            checked.addAll(getIntent().getStringArrayListExtra("apps"));
        }
        BaseItemAdapter adapter = new BaseItemAdapter() {
            @Override
            public View createItemView(ViewGroup parent) {
                return new CheckBox(parent.getContext());
            }

            @Override
            public void bindItem(View view, Object item, int position) {
                CheckBox box = (CheckBox) view;
                // Header rows are the boxed group letters. They show as disabled, unticked boxes
                // labelled with the letter.
                boolean app = item instanceof AppInfo;
                box.setText(app ? ((AppInfo) item).label : item.toString());
                box.setEnabled(app);
                box.setChecked(app && checked.contains(((AppInfo) item).packageName));
            }
        };
        // A toggle: remove returns false when the name was absent, and the name is then added. The
        // cast assumes taps reach only app rows, since header rows are disabled.
        adapter.listener = (item, v, position) -> {
            String packageName = ((AppInfo) item).packageName;
            if (!checked.remove(packageName)) {
                checked.add(packageName);
            }
        };
        RecyclerView appRv = findViewById(R.id.appRv);
        appRv.setLayoutManager(new LinearLayoutManager(this));
        appRv.setAdapter(adapter);
        Observable.create(e -> new CallbackDispatcher(this, 10).loadApps(new AppEmitter(e))).subscribeOn(RxSchedulers.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(groups -> {
                    List<Object> rows = new ArrayList<>();
                    for (AppGroup group : (List<AppGroup>) groups) {
                        // For groups A with 2 apps and B with 1, rows are ['A', a1, a2, 'B', b1].
                        rows.add(group.letter);
                        rows.addAll(group.apps);
                    }
                    adapter.initList(rows);
                });
        findViewById(R.id.doneBtn).setOnClickListener(v -> {
            // Returns the full current list whether or not it changed; an empty list means nothing
            // is ticked.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("apps", checked));
            finish();
        });
    }
}
