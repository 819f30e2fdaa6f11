package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Hands a tap on a row of adapter to its listener, with the row's item and position. */
public class ItemHelper {

    public final BaseItemAdapter adapter;

    public ItemHelper(BaseItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void attach(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new DiscoverMoreClickDispatcher(4, this, holder));
    }

    public static void onHolderClick(ItemHelper helper, RecyclerView.ViewHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (helper.adapter.listener != null) {
            helper.adapter.listener.onItemClick(helper.adapter.items.get(position), view, position);
        }
    }
}
