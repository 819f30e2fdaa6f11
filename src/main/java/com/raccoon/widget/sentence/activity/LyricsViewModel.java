/*
 * Holds the sentences read from the lyrics_sentences.txt asset, one SentenceItem per line; as a
 * ViewModel it keeps them across configuration changes.
 */
package com.raccoon.widget.sentence.activity;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** 歌词句子，来自 assets/lyrics_sentences.txt，每行一句 */
public class LyricsViewModel extends ViewModel {

    public static class SentenceItem {
        public String text;
    }

    public List<SentenceItem> sentences = new ArrayList<>();

    public void load(Context context) {
        sentences.clear();
        try {
            // split drops trailing empty strings but keeps inner ones, so a, a blank line, b and a
            // final line break give three items, the middle one empty.
            for (String line : new String(context.getAssets().open("lyrics_sentences.txt").readAllBytes()).split("\n")) {
                SentenceItem item = new SentenceItem();
                item.text = line;
                sentences.add(item);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
