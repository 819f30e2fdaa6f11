package com.dalsatec.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台线程的 Handler，并记录已投递但未完成的任务数
 */
public class DalsatecHandler {

    /** The live "LockWatcher" thread; a watcher that is no longer this one stops. */
    public static volatile Thread lockWatcher;
    /** elapsedRealtime of the last main-thread heartbeat. */
    public static volatile long lockWatchStart;

    public final Handler handler;
    /** Raised by the poster, lowered by TaskFinish. */
    public final AtomicInteger pendingTasks = new AtomicInteger(0);

    public DalsatecHandler(Looper looper) {
        handler = new Handler(looper);
    }
}
