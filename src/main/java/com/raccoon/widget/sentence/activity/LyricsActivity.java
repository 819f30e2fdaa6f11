/*
 * Shows lyric sentences loaded through LyricsViewModel and lets the user copy any of them. A long
 * press copies a sentence straight to the clipboard with a toast, while a tap opens a dialog whose
 * copy button copies the dialog's message text. The remaining static handlers only dismiss the
 * dialog they are given.
 */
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
import unnamed.CallbackDispatcher;
import unnamed.ClipboardUtils;
import unnamed.ResponseActionHandler;

/** 歌词句子 */
public class LyricsActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        LyricsViewModel viewModel = new ViewModelProvider(this).get(LyricsViewModel.class);
        // load clears the list before reading, so calling it on every onCreate, including after a
        // rotation that keeps the same ViewModel, does not duplicate sentences.
        viewModel.load(this);
        // The text function casts each item to SentenceItem, so the list given to initList must
        // hold only those.
        BaseItemAdapter adapter = BaseItemAdapter.textList(findViewById(R.id.sentence_list), item -> ((LyricsViewModel.SentenceItem) item).text);
        adapter.initList(viewModel.sentences);
        adapter.longClickListener = new ActionDispatcher(this, 9);
        adapter.listener = new CallbackDispatcher(this, 8)::onSentenceClick;
    }

    public static void onSentenceLongClick(LyricsActivity a, View v, LyricsViewModel.SentenceItem item, int position) {
        ClipboardUtils.copyText(a, item.text);
        ToastUtils.show(R.string.copied);
    }

    /** The sentence's dialog: Cancel, or copy its text. */
    public static void handleSentenceClick(LyricsActivity a, View v, LyricsViewModel.SentenceItem item, int position) {
        CommAlertDialog dialog = new CommAlertDialog(a, false).setMessage(item.text);
        dialog.setFirstBtn(R.string.cancel, new ResponseActionHandler(13)).setSecondlyBtn(R.string.copy, new CallbackDispatcher(dialog, 7)).show();
    }

    public static void handleClick(CommAlertDialog target, CommAlertDialog clicked, View v) {
        // The text is read back from target's message view, which handleSentenceClick filled with
        // the sentence, so no SentenceItem is needed here.
        ClipboardUtils.copyText(target.dialog.getContext(), target.getMsgTextView().getText().toString());
        ToastUtils.show(R.string.copied);
        clicked.dismiss();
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
