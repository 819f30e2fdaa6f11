/*
 * Holds only an int kind, set once at construction.
 */
package unnamed;

public class XmlLogFormatter {

    public final int kind;

    public XmlLogFormatter(int kind) {
        this.kind = kind;
    }
}
