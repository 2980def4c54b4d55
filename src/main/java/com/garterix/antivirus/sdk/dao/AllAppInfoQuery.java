/*
 * Reads every row of an already bound Room query into a list of AntiAppInfo objects, in a form
 * Room's Callable-based executors can run. call() can run more than once: each run opens a cursor
 * on dao.database, maps each row column by column, and closes the cursor in a finally block. The
 * query itself is released only in finalize().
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

public class AllAppInfoQuery implements Callable<List<AntiAppInfo>> {

    /**
     * Provides the database the query runs against; only its database field is read here.
     */
    public final AppInfoDaoImpl dao;
    /**
     * Arrives with its SQL and arguments already bound; call() binds nothing and does not release
     * it.
     */
    public final RoomSQLiteQuery query;

    public AllAppInfoQuery(AppInfoDaoImpl dao, RoomSQLiteQuery query){
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AntiAppInfo> call() throws Exception {
        // Passing false reads the live cursor instead of a copy, and the null cancellation signal
        // means the query cannot be cancelled partway through.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Indices are looked up once by column name before the loop. A result missing any of
            // these nine columns throws here, before any row is read, and the finally block still
            // closes the cursor.
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
            final int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virus_name");
            final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "server_version");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_virus");
            final int _cursorIndexOfSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "source_dir");
            // Sized to the row count so the list does not grow while it fills; an empty result
            // returns an empty list, never null.
            final List<AntiAppInfo> _result = new ArrayList<AntiAppInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                final int _tmpVersionCode;
                _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                final String _tmpVersionName;
                _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
                final String _tmpMd5;
                _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                final String _tmpSha256;
                _tmpSha256 = _cursor.getString(_cursorIndexOfSha256);
                final String _tmpVirusName;
                _tmpVirusName = _cursor.getString(_cursorIndexOfVirusName);
                final int _tmpServerVersion;
                _tmpServerVersion = _cursor.getInt(_cursorIndexOfServerVersion);
                final boolean _tmpIgnore;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIgnore);
                // ignore_virus is stored as an integer: 0 maps to false and any other value, such
                // as 1, maps to true.
                _tmpIgnore = _tmp != 0;
                final String _tmpSourceDir;
                _tmpSourceDir = _cursor.getString(_cursorIndexOfSourceDir);
                final AntiAppInfo _item = new AntiAppInfo(_tmpPackageName,_tmpVersionCode,_tmpVersionName,_tmpMd5,_tmpSha256,_tmpVirusName,_tmpServerVersion,_tmpIgnore,_tmpSourceDir);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only when this object is garbage collected, so call()
        // must not run after that.
        query.release();
    }
}
