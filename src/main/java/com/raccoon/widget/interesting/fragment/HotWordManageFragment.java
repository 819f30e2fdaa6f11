/*
 * Shows the saved hot words in a vertical list, with a clear button guarded by a confirmation
 * dialog. Confirming removes the words key from the hot_word preferences, the same key
 * HotWordManageAdapter reads, then rebuilds the list, shows a toast and closes the dialog.
 */
package com.raccoon.widget.interesting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.DialogActionHandler;

/** 热词管理 */
public class HotWordManageFragment extends Fragment {

    private RecyclerView hotWordRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hot_word_manage, container, false);
        hotWordRv = root.findViewById(R.id.hotWordRv);
        hotWordRv.setLayoutManager(new LinearLayoutManager(getContext()));
        root.findViewById(R.id.clear_btn).setOnClickListener(v -> new CommAlertDialog(requireContext(), false).setMessage(R.string.clear_hot_word_tip)
                .setFirstBtn(R.string.cancel, new DialogActionHandler(5)).setSecondlyBtn(R.string.clear, new ActionDispatcher(this, 8)).show());
        // hotWordRv and its layout manager must be set before refresh, which swaps in a new
        // adapter.
        refresh();
        return root;
    }

    private void refresh() {
        // A new adapter is built each time, so it reads the preferences again instead of keeping
        // its old items.
        hotWordRv.setAdapter(new HotWordManageAdapter(requireContext()));
    }

    public static void onConfirmDialogClick(HotWordManageFragment f, CommAlertDialog d, View v) {
        // apply updates the in-memory preferences before returning, so the refresh right after
        // already sees the key gone.
        f.requireContext().getSharedPreferences("hot_word", Context.MODE_PRIVATE).edit().remove("words").apply();
        f.refresh();
        ToastUtils.show(R.string.hot_word_cleared);
        d.dismiss();
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
