/*
 * Shows the favorites tab with a clear action that first asks for confirmation in a
 * CommAlertDialog. The static handleClick does the clearing: it deletes the "ids" entry from the
 * "favorites" preferences file and closes the dialog. onDialogClick only closes it.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.CallbackDispatcher;
import unnamed.ResponseFeatureHandler;

/** “收藏”标签 */
public class MainFavoriteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_favorite_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.clearTv).setOnClickListener(v -> new CommAlertDialog(requireContext(), false).setMessage(R.string.clear_favorite_tip)
                .setFirstBtn(R.string.cancel, new ResponseFeatureHandler(11)).setSecondlyBtn(R.string.clear, new CallbackDispatcher(this, 9)).show());
    }

    public static void handleClick(MainFavoriteFragment f, CommAlertDialog d, View v) {
        // Removes the entry as a whole, and removing an absent key has no effect. apply writes to
        // disk in the background, so the call returns at once.
        f.requireContext().getSharedPreferences("favorites", Context.MODE_PRIVATE).edit().remove("ids").apply();
        d.dismiss();
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
