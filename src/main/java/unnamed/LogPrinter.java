/*
 * Receives one log entry, by level, tag and message, for output.
 */
package unnamed;

public interface LogPrinter {

    void println(int level, String tag, String msg);
}
