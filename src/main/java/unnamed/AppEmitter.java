/*
 * Wraps an RxJava ObservableEmitter and forwards only onNext and onComplete calls to it.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class AppEmitter {

    private final ObservableEmitter<Object> emitter;

    public AppEmitter(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    public void onNext(Object value) {
        emitter.onNext(value);
    }

    public void onComplete() {
        emitter.onComplete();
    }
}
