package com.raccoon.widget.todo.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.raccoon.widget.todo.db.entities.ToDoItem;

import unnamed.AppContext;

@Database(entities = ToDoItem.class, version = 1, exportSchema = false)
public abstract class WidgetTodoDatabase extends RoomDatabase {

    private static WidgetTodoDatabase instance;
    private static Context instanceContext;

    /** The app's todo database; deletes run in click handlers, so queries may run on the main thread. */
    public static synchronized WidgetTodoDatabase getInstance() {
        // The database is rebuilt whenever AppContext.context is a different object from the one
        // last used, compared by reference, so the first call with a set context builds it.
        if (instanceContext != AppContext.context) {
            instanceContext = AppContext.context;
            instance = Room.databaseBuilder(instanceContext, WidgetTodoDatabase.class, "widget_todo.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract ToDoDao todoDao();
}
