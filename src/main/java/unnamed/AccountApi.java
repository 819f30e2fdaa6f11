/*
 * Declares the nickname update call; service is a shared AccountServerStub instance.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

/** 账号服务器的接口 */
public interface AccountApi {

    AccountApi service = new AccountServerStub();

    Observable<ApiResult> updateNickname(String nickname);
}
