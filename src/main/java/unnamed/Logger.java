/*
 * Pairs a log configuration with a printer; both fields start null.
 */
package unnamed;

public class Logger {

    public LogConfig config;
    public LogPrinter printer;

    public Logger() {
    }
}
