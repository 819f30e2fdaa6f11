package com.raccoon.widget.check.in.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.check.in.data.db.CheckInDatabase;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;

import unnamed.BaseItemAdapter;
import unnamed.ResponseActionHandler;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetState;

/** The manager's check-ins, each with a delete button. */
public class CheckInManagerActivity$onCreate$adapter$1 extends BaseItemAdapter {

    private final CheckInManagerActivity activity;

    public CheckInManagerActivity$onCreate$adapter$1(CheckInManagerActivity activity) {
        this.activity = activity;
        items = CheckInDatabase.getInstance().checkInDao().list(activity.serialId);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_icon, parent, false);
    }

    @Override
    public void bindItem(View view, Object item, int position) {
        ((TextView) view.findViewById(R.id.titleTv)).setText(((CheckInItem) item).title);
        view.findViewById(R.id.deleteIv).setOnClickListener(new TodoSaveClickDispatcher(1, activity, item));
    }

    public static void onItemDelete(CheckInManagerActivity a, CheckInItem item, View v) {
        CheckInDatabase.getInstance().checkInDao().delete(item);
        a.adapter.items.remove(item);
        a.adapter.notifyDataSetChanged();
        new ResponseActionHandler(0).onState(new WidgetState(item.serialId));
    }
}
