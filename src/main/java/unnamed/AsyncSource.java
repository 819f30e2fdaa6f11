package unnamed;

import io.reactivex.rxjava3.core.Observable;

/** An Observable whose items a Producer emits. */
public final class AsyncSource {

    public interface Producer {
        void subscribe(AppEmitter emitter);
    }

    public static Observable<Object> create(Producer producer) {
        return Observable.create(e -> producer.subscribe(new AppEmitter(e)));
    }
}
