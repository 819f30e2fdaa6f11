/*
 * Adapter for CheckInManagerActivity's list. When constructed it loads the widget's check-ins in
 * id order, then shows each as its title and count and wires per-row buttons to dispatchers. The
 * static handlers change one item, write it to the Room database, and refresh the whole list
 * through the activity's adapter field.
 */
package com.raccoon.widget.check.in.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.check.in.data.db.CheckInDatabase;
import com.raccoon.widget.check.in.data.db.entities.CheckInItem;

import unnamed.BaseItemAdapter;
import unnamed.DiscoverClickDispatcher;
import unnamed.ResponseActionHandler;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetFavoriteClickDispatcher;
import unnamed.WidgetState;

/** The manager's check-ins with their counts, each with check-in, undo and delete buttons. */
public class CheckInItemAdapter extends BaseItemAdapter {

    private final CheckInManagerActivity activity;

    public CheckInItemAdapter(CheckInManagerActivity activity) {
        this.activity = activity;
        // Queries synchronously on the calling thread, which the database permits through
        // allowMainThreadQueries. activity.serialId must already be set, since a null id matches
        // no rows.
        items = CheckInDatabase.getInstance().checkInDao().list(activity.serialId);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_icon, parent, false);
    }

    @Override
    public void bindItem(View view, Object item, int position) {
        ((TextView) view.findViewById(R.id.titleTv)).setText(((CheckInItem) item).title + "  " + ((CheckInItem) item).checkInCount);
        // Each bind creates new listeners holding this row's item, so a recycled view never keeps
        // a previous row's item.
        view.findViewById(R.id.deleteIv).setOnClickListener(new TodoSaveClickDispatcher(1, activity, item));
        show(view, R.id.checkInBtn).setOnClickListener(new WidgetFavoriteClickDispatcher(3, activity, item));
        show(view, R.id.undoBtn).setOnClickListener(new DiscoverClickDispatcher(2, activity, item));
    }

    public static void onItemCheck(CheckInManagerActivity a, CheckInItem item, View v) {
        // Stamps the current wall-clock millis and adds one; for example, count 4 becomes 5.
        item.lastCheckInTime = System.currentTimeMillis();
        item.checkInCount++;
        save(a, item);
    }

    public static void onItemUndo(CheckInManagerActivity a, CheckInItem item, View v) {
        // Clears the timestamp to 0 and subtracts one; for example, count 5 becomes 4.
        item.lastCheckInTime = 0;
        item.checkInCount--;
        save(a, item);
    }

    private static void save(CheckInManagerActivity a, CheckInItem item) {
        // @Update matches the row by its primary key id. The list holds this same object, so
        // notifyDataSetChanged redraws it with the new values.
        CheckInDatabase.getInstance().checkInDao().update(item);
        a.adapter.notifyDataSetChanged();
    }

    public static void onItemDelete(CheckInManagerActivity a, CheckInItem item, View v) {
        // Deletes from the database first, then removes from the in-memory list by identity, since
        // CheckInItem does not override equals.
        CheckInDatabase.getInstance().checkInDao().delete(item);
        a.adapter.items.remove(item);
        a.adapter.notifyDataSetChanged();
        // Wraps the deleted item's serialId in a WidgetState and hands it to
        // ResponseActionHandler.
        new ResponseActionHandler(0).onState(new WidgetState(item.serialId));
    }
}
