/*
 * Shows apps in a drag-sortable grid and hands back their package names in the order shown. The
 * apps load off the main thread through an Observable, and the adapter gets appItems only when
 * that load completes. Each drag swaps entries in appItems, so the done button reads the on-screen
 * order from that list. The column count comes from the int extra "col", with a default of 1.
 */
package com.raccoon.comm.widget.global.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import unnamed.AppEmitter;
import unnamed.BaseItemAdapter;
import unnamed.CallbackDispatcher;
import unnamed.RxSchedulers;

/** 应用排序：拖动排序选中的应用（extra "apps"，空为全部），完成时按显示顺序返回 "apps" */
public class SortMultipleAppActivity extends AppCompatActivity {

    public static class AppItem {
        public String label, packageName;
        public Drawable icon;
    }

    /**
     * Raw list of AppItem entries; every read casts each entry back to AppItem.
     */
    public final ArrayList appItems = new ArrayList();
    public ArrayList<String> packageNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_app);
        if (getIntent().hasExtra("apps")) {
            packageNames = getIntent().getStringArrayListExtra("apps");
        }
        RecyclerView appRv = findViewById(R.id.appRv);
        BaseItemAdapter adapter = BaseItemAdapter.textList(appRv, item -> ((AppItem) item).label);
        appRv.setLayoutManager(new GridLayoutManager(this, getIntent().getIntExtra("col", 1)));
        // Drag is allowed in all four directions and the swipe flags are 0, so rows can be
        // reordered but never swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // onMove fires once for each step a row passes another, so one swap per step adds
                // up to a full move. Example: dragging A in A, B, C to the end swaps 0 and 1 (B,
                // A, C), then 1 and 2 (B, C, A).
                Collections.swap(appItems, from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                adapter.notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(appRv);
        // Emitted items are ignored and errors are only printed; after an error onComplete never
        // runs, so initList is never called.
        Observable.create(e -> new CallbackDispatcher(this, 11).loadApps(new AppEmitter(e))).subscribeOn(RxSchedulers.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(none -> {
                }, Throwable::printStackTrace, () -> adapter.initList(appItems));
        findViewById(R.id.doneBtn).setOnClickListener(v -> {
            // Package names are collected in the current list order, which the swaps in onMove
            // keep in step with the grid.
            ArrayList<String> order = new ArrayList<>();
            for (Object item : appItems) {
                order.add(((AppItem) item).packageName);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("apps", order));
            finish();
        });
    }
}
