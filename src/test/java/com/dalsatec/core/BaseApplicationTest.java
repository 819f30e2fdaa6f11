/*
 * Robolectric tests of start-up and the thread helpers: the start-up log, the themed context's
 * rescaled density, background and main posting with the pending counter, view model sharing, the
 * stall watcher, and a second start in a widget process. Each test uses the Application whose
 * onCreate Robolectric ran before it, so static state such as loggers, threads and isMainProcess
 * carries between steps.
 */
package com.dalsatec.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import com.dalsatec.core.utils.DalsatecHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.BaseViewModel;
import unnamed.LogManager;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    /**
     * An empty subclass that serves only as the class key for getViewModel.
     */
    public static class CounterModel extends BaseViewModel {
    }

    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /**
     * Joins every file in the log folder, in listFiles order, so patterns see all written lines.
     */
    private String logText() throws Exception {
        File cache = app.getExternalCacheDir() == null ? app.getCacheDir() : app.getExternalCacheDir();
        StringBuilder text = new StringBuilder();
        for (File f : new File(cache, "log").listFiles()) {
            text.append(new String(Files.readAllBytes(f.toPath())));
        }
        return text.toString();
    }

    @Test
    public void startUpLogsRescalesAndStartsThreads() throws Exception {
        // Idling the slow thread's looper runs its queued start-up work, whose log lines the
        // pattern expects.
        shadowOf(BaseApplication.slowThread.getLooper()).idle();
        String log = logText();
        // The first line needs a millisecond timestamp and the screen size, followed in order by
        // lines ending in max priority, LockWatch start and AppSlow start.
        assertTrue(log, log.matches("(?s)\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} screenWidth=320, screenHeight=470\n"
                + ".* max priority\n.* LockWatch start...\n.* AppSlow start...\n.*"));
        assertTrue(BaseApplication.isMainProcess());
        assertEquals("raccoon_log", LogManager.logger.config.tag);
        // 128 dpi is 0.8 × 160, matching the density above, while the app's own resources keep
        // 1.0.
        assertEquals(0.8f, AppContext.themedContext.getResources().getDisplayMetrics().density, 1e-6);
        assertEquals(128, AppContext.themedContext.getResources().getConfiguration().densityDpi);
        assertEquals(1.0f, app.getResources().getDisplayMetrics().density, 1e-6);
        assertEquals("AppBack", BaseApplication.backThread.getName());
        assertTrue(DalsatecHandler.lockWatcher.isAlive());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeKeepsSystemDensity() {
        // In landscape no rescale is expected: both densities match.
        assertEquals(app.getResources().getDisplayMetrics().density,
                AppContext.themedContext.getResources().getDisplayMetrics().density, 1e-6);
    }

    @Test
    public void postBackgroundRunsOnAppBackAndCountsPending() {
        List<String> ran = new ArrayList<>();
        // Pausing the AppBack looper holds the task so the counter can be seen at 1 before it
        // runs.
        shadowOf(BaseApplication.backThread.getLooper()).pause();
        BaseApplication.postBackground(() -> ran.add(Thread.currentThread().getName()));
        assertEquals(1, BaseApplication.backHandler.pendingTasks.get());
        shadowOf(BaseApplication.backThread.getLooper()).idle();
        assertEquals(List.of("AppBack"), ran);
        assertEquals(0, BaseApplication.backHandler.pendingTasks.get());

        BaseApplication.postBackgroundDelayed(() -> ran.add("late"), 1000);
        // 999 ms leaves the 1000 ms task pending with the counter at 1; one more millisecond runs
        // it and brings the counter to 0.
        shadowOf(BaseApplication.backThread.getLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, ran.size());
        assertEquals(1, BaseApplication.backHandler.pendingTasks.get());
        shadowOf(BaseApplication.backThread.getLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("late", ran.get(1));
        assertEquals(0, BaseApplication.backHandler.pendingTasks.get());
    }

    @Test
    public void postMainDelayedRunsLaterOrNeverWhenRemoved() {
        List<String> ran = new ArrayList<>();
        Runnable kept = () -> ran.add("kept");
        Runnable removed = () -> ran.add("removed");
        BaseApplication.postMainDelayed(kept, 500);
        BaseApplication.postMainDelayed(removed, 500);
        // Removing before the clock reaches 500 ms drops only that runnable.
        BaseApplication.removeMainCallbacks(removed);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(ran.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept"), ran);
        BaseApplication.postMain(() -> ran.add("now"));
        // A zero delay still queues behind the runnable already posted, so the order is now, then
        // next idle.
        BaseApplication.postMainDelayed(() -> ran.add("next idle"), 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("kept", "now", "next idle"), ran);
    }

    @Test
    public void viewModelIsOnePerClass() {
        assertSame(app.getViewModel(CounterModel.class), app.getViewModel(CounterModel.class));
    }

    @Test
    public void stalledMainThreadIsReported() throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3333));
        assertEquals(SystemClock.elapsedRealtime(), DalsatecHandler.lockWatchStart);
        // The clock jumps 7000 ms, past the watcher's 6666 ms limit; the watcher is a real thread,
        // so the loop polls the log up to 80 × 100 ms = 8 s.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 7000);
        for (int i = 0; i < 80 && !logText().contains("main thread blocked"); i++) {
            Thread.sleep(100);
        }
        assertTrue(logText().contains("main thread blocked"));
        assertTrue(logText().contains("\n\tat "));
    }

    @Test
    public void secondStartInWidgetProcessWarnsAndReplacesLoggerAndWatcher() throws Exception {
        Thread oldWatcher = DalsatecHandler.lockWatcher;
        Object oldLogger = LogManager.logger;
        // Clearing the cached isMainProcess makes the next check read the new process name;
        // clearing it again after onCreate keeps later tests from reusing the widget result.
        BaseApplication.isMainProcess = null;
        ShadowApplication.setProcessName(app.getPackageName() + ":widget");
        int warnings = ShadowLog.getLogsForTag("LogManager").size();
        app.onCreate();
        BaseApplication.isMainProcess = null;
        // The second start adds the process suffix to the logger tag, logs one warning under the
        // LogManager tag, and replaces lockWatcher.
        assertEquals("raccoon_log/widget", LogManager.logger.config.tag);
        assertNotSame(oldLogger, LogManager.logger);
        assertEquals(warnings + 1, ShadowLog.getLogsForTag("LogManager").size());
        // The old watcher only rechecks lockWatcher after its 3333 ms sleep, so the join allows up
        // to 5 s.
        oldWatcher.join(5000);
        assertFalse(oldWatcher.isAlive());
    }
}
