/*
 * Backs a RecyclerView with a plain list: a subclass makes each row view and binds an item into
 * it, and the adapter wraps that view in a bare holder. Each new holder is handed to itemHelper,
 * which sends taps to listener with the row's item and position. Long presses are wired at bind
 * time to longClickListener. textList builds a text-only adapter, gives the list a vertical linear
 * layout and attaches the adapter in one call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A list whose row views a subclass makes and binds; a row tap goes through itemHelper to listener. */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(Object item, View view, int position);
    }

    /**
     * A raw list, so any item type fits; initList swaps in a new list and redraws every row.
     */
    public List items = new ArrayList<>();
    public ItemClickListener listener;
    public DialogListener longClickListener;
    public final ItemHelper itemHelper = new ItemHelper(this);

    public void initList(List list) {
        items = list;
        notifyDataSetChanged();
    }

    public abstract View createItemView(ViewGroup parent);

    public abstract void bindItem(View view, Object item, int position);

    /** Shows list's items as text rows, each item's text as text gives it. */
    public static BaseItemAdapter textList(RecyclerView list, Function<Object, CharSequence> text) {
        BaseItemAdapter adapter = new BaseItemAdapter() {
            @Override
            public View createItemView(ViewGroup parent) {
                return LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }

            @Override
            public void bindItem(View view, Object item, int position) {
                ((TextView) view).setText(text.apply(item));
            }
        };
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(createItemView(parent)) {
        };
        // Tap wiring runs once per holder, not per bind, so the helper reads the row position when
        // the tap happens.
        itemHelper.attach(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        bindItem(holder.itemView, item, position);
        // This is set again on every bind, so a recycled row gets null when no listener is set and
        // drops the previous item's handler. Returning true consumes the press.
        holder.itemView.setOnLongClickListener(longClickListener == null ? null : v -> {
            longClickListener.onItemLongClick(item, v, position);
            return true;
        });
    }

    /** Shows the view id in row, hidden until a list uses it. */
    public static View show(View row, int id) {
        View view = row.findViewById(id);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
