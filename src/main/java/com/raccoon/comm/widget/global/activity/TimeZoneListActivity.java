/*
 * Shows time zones in a searchable list. Each change to the search text starts a fresh load with
 * that query. onCreate starts one load with an empty query, so the full result shows before any
 * typing. Each load runs on the io scheduler and replaces the adapter's list on the main thread.
 */
package com.raccoon.comm.widget.global.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewKt;

import com.example.raccoon.dialogwidget.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import unnamed.ActionDispatcher;
import unnamed.AsyncSource;
import unnamed.BaseItemAdapter;
import unnamed.RxSchedulers;

/** 选择时区，可搜索 */
public class TimeZoneListActivity extends AppCompatActivity {

    private BaseItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_zone_list);
        adapter = BaseItemAdapter.textList(findViewById(R.id.zone_list), zone -> ((TimeZoneList.Zone) zone).label);
        TextViewKt.doAfterTextChanged(findViewById(R.id.search_et), text -> {
            load(text.toString());
            // The Kotlin callback must return Unit, so the Java lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        load("");
    }

    private void load(String query) {
        AsyncSource.create(new ActionDispatcher(query, 14)).subscribeOn(RxSchedulers.ioScheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> adapter.initList(((TimeZoneList) list).zones));
    }
}
