package unnamed;

import com.raccoon.comm.widget.global.app.bean.BaseResp;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stand-in for the account server, which can't be reached here: on subscribe it stores the
 * nickname and answers HTTP 200 with it.
 */
public final class AccountServerStub implements AccountApi {

    public volatile String nickname;

    @Override
    public Observable<ApiResult> updateNickname(String newNickname) {
        return Observable.fromCallable(() -> {
            nickname = newNickname;
            return new ApiResult(200, new BaseResp(0, newNickname), null);
        });
    }
}
