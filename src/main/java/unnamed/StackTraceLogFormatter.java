/*
 * Holds only an int kind, set once at construction.
 */
package unnamed;

public class StackTraceLogFormatter {

    public final int kind;

    public StackTraceLogFormatter(int kind) {
        this.kind = kind;
    }
}
