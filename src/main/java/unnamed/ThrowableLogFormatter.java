/*
 * Holds a single int kind, fixed at construction, and nothing else.
 */
package unnamed;

public class ThrowableLogFormatter {

    public final int kind;

    public ThrowableLogFormatter(int kind) {
        this.kind = kind;
    }
}
