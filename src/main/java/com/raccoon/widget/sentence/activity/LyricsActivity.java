package com.raccoon.widget.sentence.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.BaseItemAdapter;
import unnamed.ClipboardUtils;

/** 歌词句子 */
public class LyricsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        LyricsViewModel viewModel = new ViewModelProvider(this).get(LyricsViewModel.class);
        viewModel.load(this);
        BaseItemAdapter adapter = BaseItemAdapter.textList(findViewById(R.id.sentence_list), item -> ((LyricsViewModel.SentenceItem) item).text);
        adapter.initList(viewModel.sentences);
        adapter.longClickListener = new ActionDispatcher(this, 9);
    }

    public static void onSentenceLongClick(LyricsActivity a, View v, LyricsViewModel.SentenceItem item, int position) {
        ClipboardUtils.copyText(a, item.text);
        ToastUtils.show(R.string.copied);
    }

    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void handleDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void onDialogButtonClick(CommAlertDialog d, View v) {
        d.dismiss();
    }
}
