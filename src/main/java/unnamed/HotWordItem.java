/*
 * Holds a single word string, with no behaviour of its own.
 */
package unnamed;

public class HotWordItem {

    public String word;
}
