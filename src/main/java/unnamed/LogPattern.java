/*
 * flatten starts from pattern and applies the fillers in list order, each as a plain text replace
 * of every copy of its wrapped token. Tokens with no filler stay as literal text. Neither field is
 * set by the constructor, so both must be assigned before flatten, or it throws
 * NullPointerException.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 日志格式：pattern 中的每个 {参数} 由对应的填充器替换
 */
public class LogPattern {

    /**
     * Matches a brace-wrapped name with no braces inside, e.g. "{d yyyy}" captures "d yyyy".
     */
    public static final Pattern PARAM_PATTERN = Pattern.compile("\\{([^{}]+)\\}");
    private static final String[] LEVELS = {"VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};

    public List<Filler> fillers;
    public String pattern;

    public LogPattern() {
    }

    public String flatten(long timeMillis, int level, String tag, String msg) {
        String line = pattern;
        for (Filler f : fillers) {
            // Order matters: if a filler's output contains another filler's token, such as a
            // message holding "{t}", a later filler replaces that token too.
            line = line.replace(f.wrapped, f.fill(timeMillis, level, tag, msg));
        }
        return line;
    }

    public abstract static class Filler {
        /** The exact text it replaces, e.g. "{m}". */
        public final String wrapped;

        public Filler(String wrapped) {
            this.wrapped = wrapped;
        }

        public abstract String fill(long timeMillis, int level, String tag, String msg);
    }

    public static class DateFiller extends Filler {
        public final String format;

        public DateFiller(String wrapped, String format) {
            super(wrapped);
            this.format = format;
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            // A new SimpleDateFormat per call means threads never share one, since that class is
            // not safe to share across threads.
            return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis));
        }
    }

    public static class LevelFiller extends Filler {
        public final boolean longName;

        public LevelFiller(String wrapped, boolean longName) {
            super(wrapped);
            this.longName = longName;
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            // Log.VERBOSE is 2, so levels 2 to 7 map to VERBOSE through ASSERT. E.g. Log.WARN (5)
            // gives "WARN", or "W" in short form. A level outside that range throws
            // ArrayIndexOutOfBoundsException.
            String name = LEVELS[level - Log.VERBOSE];
            return longName ? name : name.substring(0, 1);
        }
    }

    public static class ThreadFiller extends Filler {
        public ThreadFiller(String wrapped) {
            super(wrapped);
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            // Names the thread that calls flatten, which for FileLogPrinter is the thread that
            // called println.
            return Thread.currentThread().getName();
        }
    }

    public static class MessageFiller extends Filler {
        public MessageFiller(String wrapped) {
            super(wrapped);
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            return msg;
        }
    }
}
