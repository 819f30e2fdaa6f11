/*
 * Shows and edits the user's nickname, stored under "nickname" in the "account" preferences.
 * Tapping the nickname opens an edit dialog and keeps it in nicknameDialog. onNicknameUpdated
 * saves the new name, updates the label, closes that dialog and shows a toast.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.DialogActionHandler;

/** 账号设置 */
public class BaseAccountActivity extends FragmentActivity {

    /**
     * Reassigned on every tap. onNicknameUpdated dismisses it, so that method must run only after
     * a dialog has been opened, or it throws NullPointerException.
     */
    public CommAlertDialog nicknameDialog;
    private TextView nicknameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        nicknameTv = findViewById(R.id.nickname_tv);
        nicknameTv.setText(getSharedPreferences("account", MODE_PRIVATE).getString("nickname", ""));
        nicknameTv.setOnClickListener(v -> nicknameDialog = new CommAlertDialog(this, true).setTitle(R.string.change_nickname)
                .showEditText(true).setFirstBtn(R.string.cancel, new DialogActionHandler(1))
                .setSecondlyBtn(R.string.done, new ActionDispatcher(this, 2)).show());
    }

    public void onNicknameUpdated(String nickname) {
        getSharedPreferences("account", MODE_PRIVATE).edit().putString("nickname", nickname).apply();
        nicknameTv.setText(nickname);
        nicknameDialog.dismiss();
        ToastUtils.show(R.string.nickname_updated);
    }
}
