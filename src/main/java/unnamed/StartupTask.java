/*
 * Start-up runnable whose kind picks the work: kind 2 loops as the main-thread stall watcher, and
 * every other kind, not just 0, logs one line and returns.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.dalsatec.core.utils.DalsatecHandler;

/**
 * 启动时的任务：2 为 LockWatcher 主线程卡顿检测，0 为 AppSlow 上的延后启动工作
 */
public class StartupTask implements Runnable {

    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                watchMainThread();
                break;
            default:
                AppLog.info("AppSlow start...");
                break;
        }
    }

    private static void watchMainThread() {
        // The loop continues only while this thread is still DalsatecHandler.lockWatcher, so
        // assigning a new watcher makes this one exit after its current sleep.
        while (DalsatecHandler.lockWatcher == Thread.currentThread()) {
            try {
                Thread.sleep(3333L);
            } catch (InterruptedException e) {
                return;
            }
            // lockWatchStart is an elapsed-realtime mark; a mark 7000 ms old exceeds 6666 and logs
            // the main thread's stack.
            long stalled = SystemClock.elapsedRealtime() - DalsatecHandler.lockWatchStart;
            if (stalled > 6666L) {
                StringBuilder stack = new StringBuilder();
                for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                    stack.append("\n\tat ").append(element);
                }
                AppLog.log(Log.WARN, "LockWatch", "main thread blocked " + stalled + "ms" + stack);
            }
        }
    }
}
