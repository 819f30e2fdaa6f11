/*
 * Orders app items by where their package names appear in the activity's packageNames list.
 */
package unnamed;

import com.raccoon.comm.widget.global.activity.SortMultipleAppActivity;

import java.util.Comparator;

/** Apps in the order of the activity's saved package names. */
public class AppOrderComparator implements Comparator<Object> {

    private final SortMultipleAppActivity activity;

    public AppOrderComparator(SortMultipleAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object a, Object b) {
        // indexOf gives -1 for an unlisted package, so with the list b, a the order is unlisted
        // apps, then b, then a.
        return Integer.compare(activity.packageNames.indexOf(((SortMultipleAppActivity.AppItem) a).packageName),
                activity.packageNames.indexOf(((SortMultipleAppActivity.AppItem) b).packageName));
    }
}
