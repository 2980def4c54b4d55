/*
 * Runs a prepared Room query against the app-info database and maps every result row to an
 * AntiAppInfo. The cursor is closed and the query released once call finishes, whether it returns
 * or throws.
 */
package com.garterix.antivirus.sdk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ScannedAppListQuery implements Callable<List<entity.AntiAppInfo>> {
    public final RoomSQLiteQuery query;
    public final com.garterix.antivirus.sdk.dao.AppInfoDaoImpl dao;

    public ScannedAppListQuery(com.garterix.antivirus.sdk.dao.AppInfoDaoImpl appInfoDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appInfoDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<entity.AntiAppInfo> call() throws Exception {
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // at once instead of giving wrong data for each row.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "version_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "sha256");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "virus_name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "server_version");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "ignore_virus");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "source_dir");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the AntiAppInfo constructor order. ignore_virus is stored as an
                // integer, so any non-zero value becomes true: 1 gives true and 0 gives false.
                arrayList.add(new entity.AntiAppInfo(cursor.getString(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8) != 0, cursor.getString(columnIndexOrThrow9)));
            }
            return arrayList;
        } finally {
            // Release gives the query back to Room's pool, so a second call would run a query that
            // has already been returned.
            cursor.close();
            this.query.release();
        }
    }
}
