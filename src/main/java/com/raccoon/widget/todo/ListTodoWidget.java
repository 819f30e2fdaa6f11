package com.raccoon.widget.todo;

import com.raccoon.widget.todo.bean.ToDoItemBean;
import com.raccoon.widget.todo.db.WidgetTodoDatabase;
import com.raccoon.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

/** 待办清单小部件 */
public class ListTodoWidget {

    /** A widget's list of one day. */
    public static class WidgetStore {
        public final String widgetId;
        public final long calendarTime;

        public WidgetStore(String widgetId, long calendarTime) {
            this.widgetId = widgetId;
            this.calendarTime = calendarTime;
        }
    }

    public static class TodoStoreTool {
        public static void insert(WidgetStore store, List<ToDoItemBean> beans) {
            List<ToDoItem> items = new ArrayList<>();
            for (ToDoItemBean bean : beans) {
                ToDoItem item = new ToDoItem();
                // The bean id becomes the primary key as text, so 7 becomes "7"; Room's default
                // insert conflict strategy aborts, so an id already stored makes insertAll throw.
                item.serialId = String.valueOf(bean.getId());
                item.widgetId = store.widgetId;
                item.calendarTime = store.calendarTime;
                item.title = bean.getTitle();
                item.createTime = bean.getCreateTime();
                items.add(item);
            }
            WidgetTodoDatabase.getInstance().todoDao().insertAll(items);
        }
    }
}
