package com.raccoon.widget.check.in.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A check-in of a widget (serialId). */
@Entity(tableName = "check_in_item")
public class CheckInItem {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String serialId;
    public String title;
    /**
     * Epoch millis of the last check-in, or 0 after an undo or before any check-in.
     */
    public long lastCheckInTime;
    public int checkInCount;
}
