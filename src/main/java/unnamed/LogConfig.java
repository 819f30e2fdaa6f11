package unnamed;

import java.util.List;
import java.util.Map;

public class LogConfig {

    public final String tag;

    public LogConfig(Builder b) {
        tag = b.tag;
    }

    /** Every field starts null; the caller fills the ones still null with its defaults. */
    public static class Builder {
        public String tag;
        public List<DefaultInterceptor> interceptors;
        public BasicLogFormat jsonFormatter;
        public XmlLogFormatter xmlFormatter;
        public ThrowableLogFormatter throwableFormatter;
        public SimpleLogFormat threadFormatter;
        public StackTraceLogFormatter stackTraceFormatter;
        public BorderLogFormatter borderFormatter;
        public Map objectFormatters;

        public Builder() {
        }
    }
}
