/*
 * Holds only a kind number, fixed at construction.
 */
package unnamed;

public class BorderLogFormatter {

    public final int kind;

    public BorderLogFormatter(int kind) {
        this.kind = kind;
    }
}
