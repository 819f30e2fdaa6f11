/*
 * Builds the chat nickname row, whose edit dialog sends the typed nick to ChatNickServer. The
 * request runs on the IO scheduler, passes through FeatureActionHandler(1), and comes back on the
 * main thread. Only on success is the dialog closed and the nick stored under "chat_nick".
 */
package com.raccoon.widget.chat.feature;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.app.bean.BaseResp;
import com.raccoon.widget.chat.ChatNickServer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ApiResult;
import unnamed.BaseFeature;
import unnamed.FeatureActionHandler;
import unnamed.ResponseActionHandler;

/** 聊天昵称：改名经服务器确认后保存 */
public class ChatNickUpdateFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return textRow(inflater, parent, R.string.chat_nick, "chat_nick", "", v -> editDialog("chat_nick", "", InputType.TYPE_CLASS_TEXT, null)
                .setSecondlyBtn(R.string.done, (d, view) -> {
                    // The text is read when done is pressed, so the current field content is sent,
                    // and an empty string is sent as is.
                    String nick = d.getEditText().getText().toString();
                    // If an error arrives, its message is toasted and the dialog stays open, so
                    // the user can edit and press done again.
                    ChatNickServer.updateNick(nick).subscribeOn(Schedulers.io()).map(new FeatureActionHandler(1))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(body -> {
                                // On success the dialog closes before the nick is stored and the
                                // server's message is shown; body must be a BaseResp or the cast
                                // throws.
                                d.dismiss();
                                notifyStyle("chat_nick", nick);
                                ToastUtils.show(((BaseResp) body).getMsg());
                            }, e -> ToastUtils.show(e.getMessage()));
                }));
    }

    /** The server's reply when it accepted the nick, else the error. */
    public static Object mapResponse(ApiResult res) {
        return new ResponseActionHandler(0).apply(res);
    }
}
