/*
 * Each run stores the current elapsed realtime in DalsatecHandler.lockWatchStart and posts itself
 * to handler again after 3333 ms, so a single post starts an endless loop.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 主线程心跳，供 LockWatcher 判断主线程是否卡住
 */
public class MainTick implements Runnable {

    public final Handler handler;
    public final int kind;

    public MainTick(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        DalsatecHandler.lockWatchStart = SystemClock.elapsedRealtime();
        // Posting this same instance keeps one tick chain; posting it from a second place would
        // start a second loop.
        handler.postDelayed(this, 3333L);
    }
}
