package unnamed;

import com.raccoon.comm.widget.global.activity.AppListActivity;

import java.util.Comparator;

/** Orders app rows by initial, A to Z, then '#'. */
public final class ComparatorDispatcher implements Comparator<Object> {

    public final int kind;

    public ComparatorDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Character.compare(order(((AppListActivity.AppItem) a).initial), order(((AppListActivity.AppItem) b).initial));
    }

    private static char order(char initial) {
        return initial == '#' ? Character.MAX_VALUE : initial;
    }
}
