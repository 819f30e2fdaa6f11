/*
 * Shows the profile tab with two confirm dialogs: one clears the app's cache directory, the other
 * leads to rating the app. The static confirm handler receives the fragment, dialog and view. It
 * deletes the cache contents recursively, shows a toast, then dismisses the dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.main.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.io.File;

import unnamed.ActionDispatcher;
import unnamed.DialogActionHandler;
import unnamed.WidgetHelper;

/** “我的”标签 */
public class BaseProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.clear_cache).setOnClickListener(v -> new CommAlertDialog(requireContext(), false).setMessage(R.string.clear_cache_tip)
                .setFirstBtn(R.string.cancel, new DialogActionHandler(2)).setSecondlyBtn(R.string.done, new ActionDispatcher(this, 3)).show());
        view.findViewById(R.id.rate_app).setOnClickListener(v -> new CommAlertDialog(requireContext(), false).setMessage(R.string.rate_app_tip)
                .setFirstBtn(R.string.cancel, new WidgetHelper(15)).setSecondlyBtn(R.string.go_rate, new ActionDispatcher(requireActivity(), 10)).show());
    }

    public static void onConfirmDialogClick(BaseProfileFragment f, CommAlertDialog d, View v) {
        // Deletion runs on the calling thread, so the whole cache is gone before the toast
        // appears.
        deleteContents(f.requireContext().getCacheDir());
        ToastUtils.show(R.string.cache_cleared);
        d.dismiss();
    }

    /**
     * Deletes everything inside dir but keeps dir itself. Each child's contents are removed first
     * because File.delete fails on a non-empty directory. listFiles returns null for a plain file
     * or an unreadable directory, which ends the recursion there.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteContents(file);
                file.delete();
            }
        }
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
