/*
 * An immutable triple of two strings and a number, set once by the constructor.
 */
package unnamed;

public class EntryItem {

    public final String first;
    public final String second;
    public final int number;

    public EntryItem(String first, String second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }
}
