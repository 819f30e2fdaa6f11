package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.widget.todo.db.WidgetTodoDatabase;
import com.raccoon.widget.todo.db.entities.ToDoItem;

/** A widget's todos of one day, each with done and delete buttons; a tap opens its text to copy. */
public class TodoListAdapter extends BaseItemAdapter {

    public final String widgetId;

    public TodoListAdapter(String widgetId) {
        this.widgetId = widgetId;
        listener = (item, view, position) -> new TodoEditHost(view.getContext(), ((ToDoItem) item).title).show();
    }

    public void reload(long calendarTime, String serialId) {
        // The query uses the widget id and day time; serialId is ignored.
        items = WidgetTodoDatabase.getInstance().todoDao().list(widgetId, calendarTime);
    }

    @Override
    public View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_icon, parent, false);
    }

    @Override
    public void bindItem(View view, Object item, int position) {
        ((TextView) view.findViewById(R.id.titleTv)).setText(((ToDoItem) item).title);
        view.findViewById(R.id.deleteIv).setOnClickListener(new MultiActionClickListener(1, this, item));
        show(view, R.id.doneIv).setOnClickListener(new WidgetFavoriteClickDispatcher(2, this, item));
    }

    public void remove(String serialId) {
        // Every item with an equal serialId goes, so duplicates are all removed; an item whose own
        // serialId is null throws.
        items.removeIf(item -> ((ToDoItem) item).serialId.equals(serialId));
    }
}
