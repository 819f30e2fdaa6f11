/*
 * Shows an add button that opens a dialog for a new entry in a widget's time list. The list is a
 * JSON array stored in the time_list preferences under the fragment's serial_id argument; saving
 * appends the typed title with the current time in milliseconds, writes the array back and closes
 * the dialog kept in addDialog.
 */
package com.raccoon.widget.time.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.time.databinding.AppwidgetTimeListActionDialogBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DiscoverMoreClickDispatcher;

/** 时间列表：给小部件（arg "serial_id"）添加一条 {title, time}，存在 prefs "time_list" */
public class TimeListAddFragment extends Fragment {

    public Dialog addDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button addBtn = new Button(requireContext());
        addBtn.setText(R.string.add);
        addBtn.setOnClickListener(v -> {
            AppwidgetTimeListActionDialogBinding binding = AppwidgetTimeListActionDialogBinding.inflate(inflater);
            // The shared dialog layout also has a delete button, hidden here so only save shows.
            binding.deleteBtn.setVisibility(View.GONE);
            binding.saveBtn.setOnClickListener(new DiscoverMoreClickDispatcher(10, this, binding));
            addDialog = new Dialog(requireContext());
            addDialog.setContentView(binding.getRoot());
            addDialog.show();
        });
        return addBtn;
    }

    public static void onAddDialogClick(TimeListAddFragment f, AppwidgetTimeListActionDialogBinding b, View v) {
        SharedPreferences prefs = f.requireContext().getSharedPreferences("time_list", Context.MODE_PRIVATE);
        String serialId = f.requireArguments().getString("serial_id");
        try {
            // A missing key starts from an empty array; for example stored
            // [{"title":"a","time":1}] plus title b becomes two entries.
            JSONArray entries = new JSONArray(prefs.getString(serialId, "[]"));
            entries.put(new JSONObject().put("title", b.titleEt.getText().toString()).put("time", System.currentTimeMillis()));
            prefs.edit().putString(serialId, entries.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // addDialog holds the dialog opened by the latest tap, which is the one closed here.
        f.addDialog.dismiss();
    }
}
