package com.example.raccoon.dialogwidget.app.activity.main.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

/** “收藏”标签 */
public class MainFavoriteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_favorite_fragment, container, false);
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
