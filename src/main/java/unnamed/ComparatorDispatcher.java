/*
 * Casts both rows to the type that kind picks, so a list holding the other type throws
 * ClassCastException.
 */
package unnamed;

import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.activity.MultipleAppActivity;

import java.util.Comparator;

/** Orders app rows by their letter, A to Z, then '#': kind 0 AppListActivity's, else MultipleAppActivity's. */
public final class ComparatorDispatcher implements Comparator<Object> {

    public final int kind;

    public ComparatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return Character.compare(order(((AppListActivity.AppItem) a).initial), order(((AppListActivity.AppItem) b).initial));
        }
        return Character.compare(order(((MultipleAppActivity.AppInfo) a).letter), order(((MultipleAppActivity.AppInfo) b).letter));
    }

    /**
     * '#' maps to the largest char, so it sorts after every letter. Other initials compare by char
     * code, so 'Z' (90) comes before '#', and lower-case letters come after upper-case ones.
     */
    private static char order(char initial) {
        return initial == '#' ? Character.MAX_VALUE : initial;
    }
}
