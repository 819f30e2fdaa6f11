/*
 * Lists a widget's time entries, read from the time_list preferences under the fragment's
 * serial_id argument, and lets the user rename or delete one. Tapping a row stores its position in
 * editingIndex and opens the shared action dialog; onActionDialogClick then changes the in-memory
 * entries, writes the whole array back, rebuilds the list, closes actionDialog and notifies the
 * widget by that serial id.
 */
package com.raccoon.widget.time.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.widget.time.databinding.AppwidgetTimeListActionDialogBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.TodoSaveClickDispatcher;

/** 时间列表：小部件（arg "serial_id"）的条目 {title, time} 存在 prefs "time_list"，点一条改名或删除 */
public class TimeListEditFragment extends Fragment {

    /**
     * Set on each row tap and read by onActionDialogClick, so it names the row of the dialog most
     * recently opened.
     */
    public int editingIndex;
    public Dialog actionDialog;
    /**
     * Loaded once in onCreateView; later edits go to this copy first and are then saved in full.
     */
    private JSONArray entries;
    private BaseItemAdapter adapter;

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences("time_list", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView timeRv = new RecyclerView(requireContext());
        // Each row shows the title, two spaces and the raw time number, so title Run with time 42
        // reads Run  42.
        adapter = BaseItemAdapter.textList(timeRv, e -> ((JSONObject) e).optString("title") + "  " + ((JSONObject) e).optString("time"));
        adapter.listener = (item, v, position) -> {
            editingIndex = position;
            AppwidgetTimeListActionDialogBinding binding = AppwidgetTimeListActionDialogBinding.inflate(inflater);
            binding.titleEt.setText(((JSONObject) item).optString("title"));
            // Save and delete share one listener; onActionDialogClick tells them apart by
            // comparing the clicked view with deleteBtn.
            binding.saveBtn.setOnClickListener(new TodoSaveClickDispatcher(7, this, binding));
            binding.deleteBtn.setOnClickListener(new TodoSaveClickDispatcher(7, this, binding));
            actionDialog = new Dialog(requireContext());
            actionDialog.setContentView(binding.getRoot());
            actionDialog.show();
        };
        try {
            entries = new JSONArray(prefs().getString(requireArguments().getString("serial_id"), "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        refresh();
        return timeRv;
    }

    private void refresh() {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            rows.add(entries.opt(i));
        }
        adapter.initList(rows);
    }

    public static void onActionDialogClick(TimeListEditFragment f, AppwidgetTimeListActionDialogBinding b, View v) {
        if (v == b.deleteBtn) {
            // JSONArray.remove shifts later entries down, matching the positions of the rebuilt
            // list.
            f.entries.remove(f.editingIndex);
        } else {
            try {
                // Only the title is replaced; the entry's time stays as stored.
                f.entries.getJSONObject(f.editingIndex).put("title", b.titleEt.getText().toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        String serialId = f.requireArguments().getString("serial_id");
        f.prefs().edit().putString(serialId, f.entries.toString()).apply();
        f.refresh();
        f.actionDialog.dismiss();
        AppWidgetCenter.get().notifyWidget(serialId);
    }
}
