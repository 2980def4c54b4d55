/*
 * Reads the first column of every row of a prepared Room query into a string list. Unlike
 * StringColumnQuery, the query stays held after call and is released only when this object is
 * finalized.
 */
package com.garterix.antivirus.sdk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StringColumnQueryWithRelease implements Callable<List<String>> {
    public final RoomSQLiteQuery query;
    public final app.ignorelist.IgnoreRiskDaoImpl dao;

    public StringColumnQueryWithRelease(app.ignorelist.IgnoreRiskDaoImpl ignoreRiskDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = ignoreRiskDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // Gives the query back to Room's pool at garbage collection, since call closes only the
        // cursor.
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public List<String> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
