/*
 * Receives a long press on a list row, with its item and position.
 */
package unnamed;

import android.view.View;

public interface DialogListener {

    void onItemLongClick(Object item, View view, int position);
}
