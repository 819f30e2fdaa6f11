package com.raccoon.widget.chat;

import com.raccoon.comm.widget.global.app.bean.BaseResp;

import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiResult;

/**
 * Stand-in for the chat-nick server, which can't be reached here: on subscribe it stores the nick
 * and answers HTTP 200 with its confirmation.
 */
public final class ChatNickServer {

    public static volatile String nick;

    private ChatNickServer() {
    }

    public static Observable<ApiResult> updateNick(String newNick) {
        return Observable.fromCallable(() -> {
            nick = newNick;
            return new ApiResult(200, new BaseResp(0, "昵称已修改为" + newNick), null);
        });
    }
}
