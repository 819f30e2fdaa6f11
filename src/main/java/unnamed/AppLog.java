/*
 * Routes log lines to the installed LogManager logger's printer, or to android.util.Log when none
 * is installed; daily file names come from fileNameGenerator.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志入口，写到 LogManager 安装的 logger
 */
public final class AppLog {

    /** One log file per day. */
    public static FileNameGenerator fileNameGenerator =
            (level, time) -> new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time)) + ".log";

    private AppLog() {
    }

    public static void log(int priority, String tag, String msg) {
        Logger logger = LogManager.logger;
        if (logger == null) {
            Log.println(priority, tag, msg);
        } else {
            logger.printer.println(priority, tag, msg);
        }
    }

    public static void log(String msg) {
        // The tag is read from LogManager.logger before the null check in log, so these shortcuts
        // need a logger to be installed.
        log(Log.DEBUG, LogManager.logger.config.tag, msg);
    }

    public static void info(String msg) {
        log(Log.INFO, LogManager.logger.config.tag, msg);
    }
}
