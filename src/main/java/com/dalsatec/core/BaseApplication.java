/*
 * Sets up process-wide services when the application starts and offers static helpers that other
 * code uses to post work to the main thread or to a background thread. onCreate publishes the
 * singleton, builds a file-only logger, and creates a separately themed context whose density is
 * rescaled in portrait. It then raises the main thread's priority, starts a watcher thread and the
 * two handler threads, and queues a startup task on the slower one. The static helpers and the
 * view-model accessors depend on fields that only onCreate assigns, so they must not run before
 * it.
 */
package com.dalsatec.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dalsatec.core.utils.DalsatecHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.BaseViewModel;
import unnamed.BasicLogFormat;
import unnamed.BorderLogFormatter;
import unnamed.CleanStrategy;
import unnamed.DefaultInterceptor;
import unnamed.FileBackupStrategy;
import unnamed.FileLogPrinter;
import unnamed.LogConfig;
import unnamed.LogManager;
import unnamed.LogPattern;
import unnamed.LogPlatform;
import unnamed.LogPrinter;
import unnamed.Logger;
import unnamed.MainTick;
import unnamed.PlainLogFormat;
import unnamed.PrinterGroup;
import unnamed.ProcessUtils;
import unnamed.SimpleLogFormat;
import unnamed.StackTraceLogFormatter;
import unnamed.StartupTask;
import unnamed.Strings;
import unnamed.TaskFinish;
import unnamed.TaskStart;
import unnamed.ThemedContext;
import unnamed.ThrowableLogFormatter;
import unnamed.XmlLogFormatter;

public class BaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * Assigned first thing in onCreate; isMainProcess reads it, so any call before that point
     * fails.
     */
    public static BaseApplication instance;
    public final String processName = ProcessUtils.getProcessName();
    /**
     * Cache for isMainProcess(): null until the first check, then held for the life of the
     * process.
     */
    public static Boolean isMainProcess = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HandlerThread backThread;
    /**
     * Created in onCreate after its thread starts; postBackground and postBackgroundDelayed use it
     * without a null check.
     */
    public static DalsatecHandler backHandler;
    public static HandlerThread slowThread;
    public ViewModelProvider viewModelProvider;
    /**
     * Application-wide store that backs getViewModel, so models obtained through it live as long
     * as the process.
     */
    public ViewModelStore viewModelStore;



    /**
     * 获取进程名称
     */
    public static String resolveProcessName() {
        // Tries up to three sources in turn and returns the first non-empty name.
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The public API call is used only from API 28 (P), where it exists.
            name = Application.getProcessName();
        }

        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        try {
            final ClassLoader classLoader = Application.class.getClassLoader();
            // Fallback for older platforms: calls the hidden static
            // ActivityThread.currentProcessName by reflection, and any failure simply leaves the
            // name empty.
            final Class<?> aClass = Class.forName("android.app.ActivityThread", false, classLoader);
            final Method declaredMethod = aClass.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, (Object[]) null);
            if (invoke instanceof String) {
                name = (String) invoke;
            }

        } catch (Throwable e) {
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Last resort: scans running processes for this pid; the loop has no break, so the last
        // match wins, and the result is "" if nothing matches.
        final int myPid = android.os.Process.myPid();
        String processName = "";
        Application context = AppContext.getApplication();
        final ActivityManager runningApps = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (final ActivityManager.RunningAppProcessInfo processInfo : runningApps.getRunningAppProcesses()) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
            }
        }
        return processName;
    }

    /**
     * 检测是否主进程
     */
    public static boolean isMainProcess() {
        if (isMainProcess == null) {
            // The main process is the one whose name equals the package name; a secondary process
            // declared with a suffix such as ":widget" yields false.
            isMainProcess = instance.getPackageName().equals(resolveProcessName());
        }
        return isMainProcess;
    }

    /**
     * 主线程
     */
    public static void removeMainCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }


    /**
     * 后台线程
     */
    public static void postBackground(Runnable r) {
        // A zero delay takes the immediate-post branch below.
        postBackgroundDelayed(r, 0L);
    }


    /**
     * 后台线程延迟
     */
    public static void postBackgroundDelayed(Runnable r, long millis) {
        // Zero or negative delays are both treated as "post now".
        if (millis > 0L) {
            DalsatecHandler handler = backHandler;
            // The pending counter is raised before anything is queued, and the matching TaskFinish
            // is posted last.
            handler.pendingTasks.getAndIncrement();
            Handler target = handler.handler;
            // The start marker, the runnable and the finish marker are posted one after another
            // with the same delay, so the handler runs them in that order.
            target.postDelayed(new TaskStart(handler, 2), millis);
            target.postDelayed(r, millis);
            target.postDelayed(new TaskFinish(handler), millis);
            return;
        }
        DalsatecHandler handler = backHandler;
        handler.pendingTasks.getAndIncrement();
        Handler target = handler.handler;
        target.post(new TaskStart(handler, 2));
        target.post(r);
        target.post(new TaskFinish(handler));
    }

    /**
     * 主线程
     */
    public static void postMain(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * 主线程延迟
     */
    public static void postMainDelayed(Runnable r, long millis) {
        // Non-positive delays fall back to a plain post, matching postBackgroundDelayed.
        if (millis > 0L) {
            mainHandler.postDelayed(r, millis);
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Lazily builds a single provider over viewModelStore with the AndroidViewModelFactory, so
     * each class maps to one shared instance; needs onCreate to have created the store first.
     */
    public final <T extends BaseViewModel> T getViewModel(Class<T> modelClass){
        if(viewModelProvider == null){
            ViewModelProvider.AndroidViewModelFactory instance = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            viewModelProvider = new ViewModelProvider(viewModelStore,instance);
        }
        return viewModelProvider.get(modelClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the isMainProcess() call used for the log tag below.
        instance = this;
        viewModelStore = new ViewModelStore();
        File externalCacheDir = getExternalCacheDir();
        // Logs go to the external cache when it is available, otherwise to internal cache, in a
        // "log" subfolder.
        File cacheDir = externalCacheDir == null ? getCacheDir() : externalCacheDir;
        File log = new File(cacheDir, "log");

        LogConfig.Builder config = new LogConfig.Builder();
        config.tag = "X-LOG";
        // Overwrites the tag from the previous line, choosing it by whether this is the main
        // process.
        config.tag = isMainProcess() ? "raccoon_log" : "raccoon_log/widget";
        DefaultInterceptor interceptor = new DefaultInterceptor();
        // Every formatter slot is filled only when still null, so any value already set on the
        // builder is kept.
        if (config.interceptors == null) {
            config.interceptors = new ArrayList<>();
        }
        config.interceptors.add(interceptor);
        if (config.jsonFormatter == null) {
            config.jsonFormatter = new BasicLogFormat();
        }
        if (config.xmlFormatter == null) {
            config.xmlFormatter = new XmlLogFormatter(5);
        }
        if (config.throwableFormatter == null) {
            config.throwableFormatter = new ThrowableLogFormatter(7);
        }
        if (config.threadFormatter == null) {
            config.threadFormatter = new SimpleLogFormat();
        }
        if (config.stackTraceFormatter == null) {
            config.stackTraceFormatter = new StackTraceLogFormatter(3);
        }
        if (config.borderFormatter == null) {
            config.borderFormatter = new BorderLogFormatter(7);
        }
        if (config.objectFormatters == null) {
            Map map = LogPlatform.INSTANCE.builtinObjectFormatters();
            // The built-in object formatters are copied into a new HashMap, so later additions
            // don't change the map they came from.
            config.objectFormatters = new HashMap<>(map);
        }
        LogConfig logConfig = new LogConfig(config);

        String logPath = log.getAbsolutePath();
        FileLogPrinter.Builder result = new FileLogPrinter.Builder();
        result.folderPath = logPath;
        result.fileNameGenerator = AppLog.fileNameGenerator;
        result.backupStrategy = new FileBackupStrategy(new BasicLogFormat());
        result.cleanStrategy = new CleanStrategy(10);

        // 解析日志格式中的 {参数}，生成对应的填充器
        LogPattern layout = new LogPattern();
        ArrayList<String> params = new ArrayList<>(4);
        Matcher matcher = LogPattern.PARAM_PATTERN.matcher("{d yyyy-MM-dd HH:mm:ss.SSS} {m}");
        while (matcher.find()) {
            params.add(matcher.group(1));
        }
        ArrayList<LogPattern.Filler> fillers = new ArrayList<>(params.size());
        for (String param : params) {
            String wrapped = Strings.concat("{", param, "}");
            String trimmed = param.trim();
            LogPattern.Filler filler;
            // A "d " prefix carries its own date format: "d yyyy-MM-dd HH:mm:ss.SSS" gives a
            // DateFiller with "yyyy-MM-dd HH:mm:ss.SSS"; a bare "d" uses that same default.
            if (trimmed.startsWith("d ") && trimmed.length() > 2) {
                filler = new LogPattern.DateFiller(wrapped, trimmed.substring(2));
            } else if (trimmed.equals("d")) {
                filler = new LogPattern.DateFiller(wrapped, "yyyy-MM-dd HH:mm:ss.SSS");
            } else if (trimmed.equals("l")) {
                filler = new LogPattern.LevelFiller(wrapped, false);
            } else if (trimmed.equals("L")) {
                filler = new LogPattern.LevelFiller(wrapped, true);
            } else if (trimmed.equals("t")) {
                filler = new LogPattern.ThreadFiller(wrapped);
            } else if (trimmed.equals("m")) {
                filler = new LogPattern.MessageFiller(wrapped);
            } else {
                // Unknown parameters are dropped silently and stay as literal text.
                filler = null;
            }
            if (filler != null) {
                fillers.add(filler);
            }
        }
        layout.fillers = fillers;
        layout.pattern = "{d yyyy-MM-dd HH:mm:ss.SSS} {m}";
        if (fillers.size() == 0) {
            throw new IllegalArgumentException("No recognizable parameter found in the pattern ".concat("{d yyyy-MM-dd HH:mm:ss.SSS} {m}"));
        }
        result.flattener = layout;
        // The generator, backup and clean strategies were all assigned above, so these defaults
        // apply only if one of those sources yields null.
        if (result.fileNameGenerator == null) {
            result.fileNameGenerator = new SimpleLogFormat();
        }
        if (result.backupStrategy == null) {
            result.backupStrategy = new FileBackupStrategy(new PlainLogFormat());
        }
        if (result.cleanStrategy == null) {
            result.cleanStrategy = new CleanStrategy(13);
        }

        LogPrinter[] printers = {new FileLogPrinter(result)};
        // A second initialisation only logs a warning and then replaces the existing logger.
        if (LogManager.initialized) {
            LogPlatform.INSTANCE.warnAlreadyInitialized();
        }
        LogManager.initialized = true;
        PrinterGroup printerGroup = new PrinterGroup();
        // The single file printer is the only output; nothing is printed to logcat through this
        // logger.
        printerGroup.printers = printers;
        Logger logger = new Logger();
        logger.config = logConfig;
        logger.printer = printerGroup;
        LogManager.logger = logger;

        Context applicationContext = getApplicationContext();
        AppContext.context = applicationContext;
        AssetManager assets = applicationContext.getAssets();
        DisplayMetrics displayMetrics = applicationContext.getResources().getDisplayMetrics();
        Configuration configuration = applicationContext.getResources().getConfiguration();
        // Builds a separate Resources object from the application's assets, metrics and
        // configuration for the themed context used below.
        Resources resources = new Resources(assets, displayMetrics, configuration);
        AppContext.themedContext = new ThemedContext(applicationContext, android.R.style.Theme, applicationContext.getClassLoader(), resources);
        ThemedContext themed = AppContext.themedContext;
        int widthPixels = applicationContext.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = applicationContext.getResources().getDisplayMetrics().heightPixels;
        AppLog.log(3, "DpiUtils", String.format(Locale.getDefault(), "screenWidth=%d, screenHeight=%d", widthPixels, heightPixels));
        // A square screen counts as portrait, so the density override applies to it as well.
        boolean isHor = heightPixels < widthPixels;
        Log.d("DpiUtils","isHor:"+isHor);
        if(!isHor) {
            DisplayMetrics disp1 = themed.getResources().getDisplayMetrics();
            // Scales the themed resources so that the screen is 400 dp wide: with widthPixels
            // 1080, density becomes 2.7 and densityDpi (int)(160 × 2.7) = 432.
            float scaledDensity = widthPixels / 400.0F;
            int dp = (int) (DisplayMetrics.DENSITY_DEFAULT * scaledDensity);
            Log.d("DpiUtils","Target Density:" + scaledDensity);
            Log.d("DpiUtils","Target Density:" + dp + "dpi");
            disp1.scaledDensity = scaledDensity;
            disp1.density = scaledDensity;
            disp1.densityDpi = dp;
            // Both metrics objects come from themed.getResources() and receive the same values.
            DisplayMetrics disp2 = themed.getResources().getDisplayMetrics();
            disp2.scaledDensity = scaledDensity;
            disp2.density = scaledDensity;
            disp2.densityDpi = dp;

            Resources themedResources = themed.getResources();
            Configuration themedConfiguration = themedResources.getConfiguration();
            themedConfiguration.densityDpi = dp;
            // Pushes the new densityDpi into the themed configuration so that resources resolved
            // through the themed context use it.
            themedResources.updateConfiguration(themedConfiguration,  disp1);
        }

        // 主线程提升到最高优先级
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        try {
            // Sets the Linux thread priority of the main thread, first to -16 and then to -19; the
            // system may refuse either call, and any exception is ignored.
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -16);
        } catch (Exception e) {
        }
        try {
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -19);
        } catch (Exception e) {
        }
        AppLog.info("set thread[" + Thread.currentThread().getName() + "] pid[" + android.os.Process.myPid() + "] tid["
                + android.os.Process.myTid() + "] max priority");
        AppLog.info("LockWatch start...");
        // The start time is stored before the watcher thread and the periodic main-thread tick
        // start.
        DalsatecHandler.lockWatchStart = SystemClock.elapsedRealtime();
        Handler watchHandler = new Handler(Looper.getMainLooper());
        // The first tick is posted to the main looper 3333 ms after startup.
        watchHandler.postDelayed(new MainTick(watchHandler, 1), 3333L);
        DalsatecHandler.lockWatcher = new Thread(new StartupTask(2));
        DalsatecHandler.lockWatcher.setName("LockWatcher");
        // The watcher thread gets the lowest Java priority, while the main thread gets the highest.
        DalsatecHandler.lockWatcher.setPriority(Thread.MIN_PRIORITY);
        DalsatecHandler.lockWatcher.start();

        // The background handler becomes usable only after this point, so postBackground must not
        // be called earlier in startup.
        backThread = new HandlerThread("AppBack");
        backThread.start();
        backHandler = new DalsatecHandler(backThread.getLooper());
        slowThread = new HandlerThread("AppSlow");
        slowThread.start();
        // This handler is kept only in a local variable, so the startup task below is the only
        // work that this method queues on the slow thread.
        DalsatecHandler slowHandler = new DalsatecHandler(slowThread.getLooper());
        StartupTask slowTask = new StartupTask(0);
        // Same start, task and finish sequence as postBackground, run on the slow thread.
        slowHandler.pendingTasks.getAndIncrement();
        TaskStart taskStart = new TaskStart(slowHandler, 2);
        Handler slowTarget = slowHandler.handler;
        slowTarget.post(taskStart);
        slowTarget.post(slowTask);
        slowTarget.post(new TaskFinish(slowHandler));
    }

}
