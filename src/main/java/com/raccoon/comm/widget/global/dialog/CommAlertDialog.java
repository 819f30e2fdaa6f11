/*
 * Wraps a plain Dialog around the alert binding and offers chainable setters that fill its views
 * and return this. Both resource button setters pick a click listener from withView and withInput
 * as they stand at the time of the call, so setView must come before them for a dialog with a
 * custom view. The lambda listeners call static handlers that all route to forward: a given
 * listener runs, and a null listener dismisses the dialog. The dialog never closes itself when a
 * listener is present.
 */
package com.raccoon.comm.widget.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.databinding.CommDialogAlertBinding;

import unnamed.ActionSwitchClickListener;
import unnamed.DiscoverClickDispatcher;
import unnamed.DiscoverMoreClickDispatcher;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetFavoriteClickDispatcher;

/**
 * 通用提示框：标题、消息、可选输入框或自定义 View，和两个按钮。按钮点击交给各自的监听器，
 * 没有监听器时关闭对话框；对话框不会自己关闭。
 */
public class CommAlertDialog {

    public interface CommAlertDialogClickListener {
        void onClick(CommAlertDialog dialog, View view);
    }

    public enum BtnStyle {
        DELETE
    }

    public final CommDialogAlertBinding binding;
    public final Dialog dialog;
    /**
     * Fixed at construction; it is read only when a button setter picks its listener.
     */
    private final boolean withInput;
    /**
     * Set by setView and never cleared. It changes which listener later button setters pick, but
     * not listeners already set.
     */
    private boolean withView;

    public CommAlertDialog(Context ctx, boolean withInput) {
        this.withInput = withInput;
        binding = CommDialogAlertBinding.inflate(LayoutInflater.from(ctx));
        dialog = new Dialog(ctx);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        if (withInput) {
            // Resizes the window when the keyboard opens, so the input field stays visible above
            // it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public CommAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommAlertDialog setTitle(int resId) {
        // Resolves the string through the dialog's context and delegates, so both overloads show
        // the title the same way.
        return setTitle(dialog.getContext().getText(resId));
    }

    public CommAlertDialog setTitle(CharSequence title) {
        binding.titleTv.setText(title);
        // Visibility is set together with the text, so a title shows as soon as it is set.
        binding.titleTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setMessage(int resId) {
        return setMessage(dialog.getContext().getText(resId));
    }

    public CommAlertDialog setMessage(CharSequence msg) {
        binding.msgTv.setText(msg);
        binding.msgTv.setVisibility(View.VISIBLE);
        return this;
    }

    public CommAlertDialog setView(View view) {
        // Each call appends to customLayout, so two calls show both views.
        binding.customLayout.addView(view);
        withView = true;
        return this;
    }

    public CommAlertDialog showEditText(boolean show) {
        // Uses GONE rather than INVISIBLE, so a hidden field takes no space.
        binding.txtEt.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public EditText getEditText() {
        return binding.txtEt;
    }

    public TextView getMsgTextView() {
        return binding.msgTv;
    }

    public CommAlertDialog setFirstBtnStyle(BtnStyle style) {
        binding.firstBtn.setTextColor(dialog.getContext().getColor(R.color.comm_delete_red));
        return this;
    }

    public CommAlertDialog setFirstBtn(CharSequence text, CommAlertDialogClickListener l) {
        // Unlike the resource overload, this one always uses ActionSwitchClickListener, whatever
        // withView and withInput are.
        return button(binding.firstBtn, text, new ActionSwitchClickListener(1, this, l));
    }

    public CommAlertDialog setFirstBtn(int resId, CommAlertDialogClickListener l) {
        // Listeners are picked in priority order: withView first, then withInput, else the
        // default. A dialog with both flags takes the view branch. The input branch routes through
        // onSecondaryClick to forward.
        View.OnClickListener click = withView ? new DiscoverClickDispatcher(3, this, l)
                : withInput ? v -> onSecondaryClick(this, l, v) : new WidgetFavoriteClickDispatcher(4, this, l);
        return button(binding.firstBtn, dialog.getContext().getText(resId), click);
    }

    public CommAlertDialog setSecondlyBtn(int resId, CommAlertDialogClickListener l) {
        // Same priority as setFirstBtn; here only the plain branch is a lambda, and it routes
        // through onSecondlyBtnClick to forward.
        View.OnClickListener click = withView ? new DiscoverMoreClickDispatcher(1, this, l)
                : withInput ? new TodoSaveClickDispatcher(2, this, l) : v -> onSecondlyBtnClick(this, l, v);
        return button(binding.secondlyBtn, dialog.getContext().getText(resId), click);
    }

    /**
     * Changes only the label; the listener set by setSecondlyBtn stays.
     */
    public CommAlertDialog setSecondlyBtnText(CharSequence text) {
        binding.secondlyBtn.setText(text);
        return this;
    }

    /**
     * Makes the button visible with its text and replaces any earlier listener on it.
     */
    private CommAlertDialog button(Button btn, CharSequence text, View.OnClickListener click) {
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(click);
        return this;
    }

    public CommAlertDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * A non-null listener gets full control, including whether to dismiss. A null listener means
     * the button just closes the dialog.
     */
    private static void forward(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        if (l != null) {
            l.onClick(d, v);
        } else {
            d.dismiss();
        }
    }

    /**
     * All seven public handlers below delegate to forward with the same arguments, so they behave
     * identically.
     */
    public static void onFirstBtnClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onSecondlyBtnClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onSecondaryClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onPrimaryClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onOkClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onNeutralClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }

    public static void onCancelClick(CommAlertDialog d, CommAlertDialogClickListener l, View v) {
        forward(d, l, v);
    }
}
