/*
 * Clears the search history after confirmation. It removes the saved "history" entry from the
 * activity's preferences, empties the word pool on screen, then closes the dialog.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.view.View;

import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.util.Collections;

/** The search screen's confirm to clear its history. */
public class ClearSearchHistory {

    public static void onConfirmDialogClick(SearchActivity a, CommAlertDialog d, View v) {
        a.prefs().edit().remove("history").apply();
        a.historyPool.setWords(Collections.emptyList());
        d.dismiss();
    }
}
