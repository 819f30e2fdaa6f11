package com.raccoon.widget.todo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.raccoon.widget.todo.db.entities.ToDoItem;

import java.util.List;

@Dao
public interface ToDoDao {

    @Delete
    void delete(ToDoItem item);

    /**
     * With Room's default conflict strategy, a serialId already stored makes this insert fail.
     */
    @Insert
    void insertAll(List<ToDoItem> items);

    @Query("SELECT * FROM todo_item WHERE widgetId = :widgetId AND calendarTime = :calendarTime ORDER BY createTime")
    List<ToDoItem> list(String widgetId, long calendarTime);
}
