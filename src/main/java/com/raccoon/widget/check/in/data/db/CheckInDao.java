/*
 * Room queries for the check_in_item table: one widget's rows in ascending id order, plus insert,
 * update and delete.
 */
package com.raccoon.widget.check.in.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.raccoon.widget.check.in.data.db.entities.CheckInItem;

import java.util.List;

@Dao
public interface CheckInDao {

    @Query("SELECT * FROM check_in_item WHERE serialId = :serialId ORDER BY id")
    List<CheckInItem> list(String serialId);

    @Insert
    void insert(CheckInItem item);

    @Update
    void update(CheckInItem item);

    @Delete
    void delete(CheckInItem item);
}
