/*
 * Keeps a search history in the "search" preferences file as newline-joined text and shows it in a
 * WordPoolLayout. Tapping a word copies it into the search box. A newly submitted query goes to
 * the front of the list. Clearing goes through a confirm dialog and ClearSearchHistory, which
 * calls prefs and historyPool directly.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.WordPoolLayout;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.WidgetHelper;

/** 搜索：历史记录一点即填入 */
public class SearchActivity extends AppCompatActivity {

    public WordPoolLayout historyPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        EditText searchEt = findViewById(R.id.search_et);
        historyPool = findViewById(R.id.history_pool);
        historyPool.onWordClickListener = searchEt::setText;
        historyPool.setWords(history());
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            String text = v.getText().toString();
            List<String> words = history();
            // Only the search action with non-empty text that is not yet saved gets stored. A
            // repeated query keeps its old position rather than moving to the front. For history
            // [b, a], submitting c stores "c\nb\na".
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !text.isEmpty() && !words.contains(text)) {
                words.add(0, text);
                prefs().edit().putString("history", String.join("\n", words)).apply();
                historyPool.setWords(words);
            }
            // Returning false reports the action as not consumed, so the default handling still
            // runs.
            return false;
        });
        findViewById(R.id.clear_history_btn).setOnClickListener(v -> new CommAlertDialog(this, false)
                .setMessage(R.string.clear_search_history_tip).setFirstBtn(R.string.cancel, new WidgetHelper(15))
                .setSecondlyBtn(R.string.done, new ActionDispatcher(this, 12)).show());
    }

    public SharedPreferences prefs() {
        return getSharedPreferences("search", MODE_PRIVATE);
    }

    private List<String> history() {
        String saved = prefs().getString("history", "");
        // An empty string would split into one empty word, so it maps to an empty list instead.
        // The copy into a new ArrayList makes the list growable for add(0, ...), which the
        // fixed-size list from Arrays.asList would reject.
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }
}
