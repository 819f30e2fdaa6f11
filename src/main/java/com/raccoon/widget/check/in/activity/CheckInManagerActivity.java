/*
 * Activity listing the check-ins of one widget, identified by the "serial_id" extra, in a vertical
 * RecyclerView built in code. Its public adapter field is what the adapter's static handlers
 * refresh after each change.
 */
package com.raccoon.widget.check.in.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.BaseItemAdapter;

/** 打卡管理：一个小部件（extra "serial_id"）的打卡项 */
public class CheckInManagerActivity extends FragmentActivity {

    public String serialId;
    public BaseItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the adapter is created, because the adapter's constructor queries
        // by this id; a missing extra leaves it null.
        serialId = getIntent().getStringExtra("serial_id");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckInItemAdapter(this);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
