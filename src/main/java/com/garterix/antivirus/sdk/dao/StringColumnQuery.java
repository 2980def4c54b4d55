/*
 * Runs a prepared Room query and collects the first column of each row as a string, in cursor
 * order, then closes the cursor and releases the query.
 */
package com.garterix.antivirus.sdk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StringColumnQuery implements Callable<List<String>> {
    public final RoomSQLiteQuery query;
    public final app.ignorelist.IgnoreRiskDaoImpl dao;

    public StringColumnQuery(app.ignorelist.IgnoreRiskDaoImpl ignoreRiskDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ignoreRiskDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<String> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only column 0 is read, so the query must select the wanted string first; a NULL
                // value is added to the list as null.
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
