package unnamed;

import io.reactivex.rxjava3.functions.Function;

/** Maps a server reply in an Rx chain. */
public interface ResultMapper extends Function<Object, Object> {
}
