/*
 * Adds the launch settings rows: one opens a list of launch options, the other edits a custom
 * launch link. Option taps and dialog buttons go through dispatcher objects that carry this
 * feature and the open dialog. Each static handler below dismisses the dialog it gets and then
 * does its one task: storing "launch_type" or "launch_link" through notifyStyle, or opening the
 * mini app picker.
 */
package com.raccoon.comm.widget.global.feature;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionSwitchClickListener;
import unnamed.BaseFeature;
import unnamed.DiscoverClickDispatcher;
import unnamed.DiscoverMoreClickDispatcher;
import unnamed.GroupedListAdapter;
import unnamed.MultiActionClickListener;
import unnamed.TemplateEditListener;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetFavoriteClickDispatcher;
import unnamed.WidgetHelper;

/** 点击小部件时打开应用或链接的设置项 */
public abstract class AbsCommLaunchFeature extends BaseFeature {

    /** The launch mode row, then the custom launch link row. */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        option(rows, R.string.launch_mode, v -> showLaunchAlert());
        // The row shows the stored "launch_link" value, or "" when none is stored. A tap opens an
        // edit dialog and then sets its second button, which replaces any listener that button had
        // before.
        rows.addView(textRow(inflater, rows, R.string.launch_link, "launch_link", "", v -> {
            // The URI variation on the text class gives a keyboard suited to typing links.
            CommAlertDialog dialog = editDialog("launch_link", "", InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT, new WidgetHelper(0));
            // The dialog itself is handed to the listener, so the confirm step can reach the same
            // dialog to dismiss it and read its text.
            dialog.setSecondlyBtn(R.string.done, new TemplateEditListener(0, this, dialog));
        }));
        return rows;
    }

    /** The launch options; a tap on one sets what a tap on the widget does. */
    public void showLaunchAlert() {
        LinearLayout options = new LinearLayout(getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        // Shown before the options are added because each option's listener needs this AlertDialog
        // to dismiss it; views added to the container after show still appear.
        AlertDialog alert = new AlertDialog.Builder(getContext()).setView(options).show();
        option(options, R.string.launch_option_0, new MultiActionClickListener(0, this, alert));
        option(options, R.string.launch_option_1, new TodoSaveClickDispatcher(0, this, alert));
        option(options, R.string.launch_option_2, new ActionSwitchClickListener(0, this, alert));
        option(options, R.string.launch_option_5, new DiscoverClickDispatcher(0, this, alert));
        option(options, R.string.cancel, new WidgetFavoriteClickDispatcher(0, this, alert));
        ImageView close = new ImageView(getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The close icon is added last, so it sits below the cancel row.
        close.setOnClickListener(new DiscoverMoreClickDispatcher(0, this, alert));
        options.addView(close);
    }

    /**
     * labelRow builds the row and option only appends it, so rows appear in call order.
     */
    private static void option(LinearLayout list, int textRes, View.OnClickListener click) {
        list.addView(labelRow(list, textRes, click));
    }

    /**
     * Handlers of this shape close the chooser and, for a pick, store one launch type: 0 here, and
     * 1 and 5 in the two below. The dismiss and cancel handlers store nothing.
     */
    public static void onFirstOptionClick(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
        f.notifyStyle("launch_type", 0);
    }

    public static void onLaunchAlertConfirm(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
        f.notifyStyle("launch_type", 1);
    }

    public static void onLaunchAlertOk(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
        f.notifyStyle("launch_type", 5);
    }

    public static void onLaunchAlertDismiss(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
    }

    public static void onLaunchAlertCancel(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
    }

    public static void onSecondOptionClick(AbsCommLaunchFeature f, AlertDialog a, View v) {
        a.dismiss();
        // The picker gets this feature as its owner and is shown on the enclosing fragment's child
        // fragment manager under the tag "mini_app".
        GroupedListAdapter picker = new GroupedListAdapter();
        picker.feature = f;
        picker.show(f.getSuperFragment().getChildFragmentManager(), "mini_app");
    }

    public static void onDialogCancelClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    /**
     * Two dialogs arrive: stored is the one that is closed, and clicked is the one whose edit text
     * is saved as the launch link.
     */
    public static void onInputDialogConfirm(AbsCommLaunchFeature f, CommAlertDialog stored, CommAlertDialog clicked, View v) {
        stored.dismiss();
        f.notifyStyle("launch_link", clicked.getEditText().getText().toString());
    }
}
