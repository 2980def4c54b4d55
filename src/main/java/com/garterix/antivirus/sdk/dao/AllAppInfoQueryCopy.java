/*
 * Runs a prepared Room query and turns each result row into an AntiAppInfo, keeping cursor order
 * in the returned list. The object holds the query for its whole life. Each call() opens and
 * closes a new cursor, and the query goes back to Room only in finalize().
 */
package com.garterix.antivirus.sdk.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.AntiAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AllAppInfoQueryCopy implements Callable<List<AntiAppInfo>> {

    public final AppInfoDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AllAppInfoQueryCopy(AppInfoDaoImpl dao, RoomSQLiteQuery query){
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AntiAppInfo> call() throws Exception {
        // Runs without a cancellation signal and without copying the cursor, so rows are read
        // straight from the database.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Resolving all nine names up front means a missing column fails with an exception
            // before any row is mapped, instead of producing partial data.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
            final int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virus_name");
            final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "server_version");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_virus");
            final int _cursorIndexOfSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "source_dir");
            // The capacity equals the row count; zero rows gives an empty list.
            final List<AntiAppInfo> _result = new ArrayList<AntiAppInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final int _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                final String _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
                final String _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                final String _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
                final String _tmpVirusName = _cursor.getString(_cursorIndexOfVirusName);
                final int _tmpServerVersion = _cursor.getInt(_cursorIndexOfServerVersion);
                final int _tmp = _cursor.getInt(_cursorIndexOfIgnore);
                // Converts the stored integer flag: 1 becomes true and 0 becomes false.
                final boolean _tmpIgnore = _tmp != 0;
                final String _tmpSourceDir = _cursor.getString(_cursorIndexOfSourceDir);
                _result.add(new AntiAppInfo(_tmpPackageName,_tmpVersionCode,_tmpVersionName,_tmpMd5,_tmpSha256,_tmpVirusName,_tmpServerVersion,_tmpIgnore,_tmpSourceDir));
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so no cursor is left open.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Release happens here rather than in call(), so the same bound query can run again until
        // the object is collected.
        query.release();
    }
}
