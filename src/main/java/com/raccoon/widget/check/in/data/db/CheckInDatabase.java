/*
 * Room database holding the check-in table in "check_in.db", handed out as one instance tied to
 * the current AppContext.context.
 */
package com.raccoon.widget.check.in.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.raccoon.widget.check.in.data.db.entities.CheckInItem;

import unnamed.AppContext;

@Database(entities = CheckInItem.class, version = 1, exportSchema = false)
public abstract class CheckInDatabase extends RoomDatabase {

    private static CheckInDatabase instance;
    private static Context instanceContext;

    /**
     * Synchronized so that concurrent callers share one build. The database is rebuilt whenever
     * AppContext.context is a different object from the last one used. If it is null on the first
     * call, it equals the initial null, so null is returned.
     */
    public static synchronized CheckInDatabase getInstance() {
        if (instanceContext != AppContext.context) {
            instanceContext = AppContext.context;
            instance = Room.databaseBuilder(instanceContext, CheckInDatabase.class, "check_in.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract CheckInDao checkInDao();
}
