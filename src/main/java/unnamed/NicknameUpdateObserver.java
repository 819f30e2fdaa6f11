/*
 * Rx observer for a nickname change: each emitted item reports the nickname given at construction
 * to the account activity, and an error shows its message in a toast.
 */
package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class NicknameUpdateObserver implements Observer<Object> {

    private final BaseAccountActivity activity;
    private final String nickname;

    public NicknameUpdateObserver(BaseAccountActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        activity.onNicknameUpdated(nickname);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
