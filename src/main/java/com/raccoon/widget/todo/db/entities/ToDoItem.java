package com.raccoon.widget.todo.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A todo of a widget's day (calendarTime is the day's 00:00). */
@Entity(tableName = "todo_item")
public class ToDoItem {

    @PrimaryKey
    @NonNull
    public String serialId = "";
    public String widgetId;
    public long calendarTime;
    public String title;
    public long createTime;
}
