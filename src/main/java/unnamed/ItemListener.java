/*
 * Groups two callback interfaces that both receive an item, its view and its position.
 */
package unnamed;

import android.view.View;

public interface ItemListener {

    interface Callback {
        void onItemClick(Object item, View view, int position);
    }

    interface OnItemClickListener {
        void onSentenceClick(Object item, View view, int position);
    }
}
