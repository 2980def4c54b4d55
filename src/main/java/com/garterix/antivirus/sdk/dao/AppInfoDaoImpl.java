/*
 * Implements AntiAppDao's coroutine reads and writes on the app_info table of a Room database. The
 * constructor prepares an insert adapter and three reusable UPDATE and DELETE statements, which
 * Callable classes in this package acquire and release. The public methods hand such Callables to
 * CoroutinesRoom.execute, which runs them and resumes the suspended caller with the result. Reads
 * pass false for the transaction flag and writes pass true.
 */
package com.garterix.antivirus.sdk.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AntiAppInfo;
import app.ignorelist.AntiAppDao;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class AppInfoDaoImpl implements AntiAppDao {
  /**
   * Shared with the Callables in this package, which open transactions and compile statements on
   * it.
   */
  public final RoomDatabase database;

  /**
   * Because it uses INSERT OR REPLACE, inserting a package that already has a row replaces that
   * whole row instead of failing on the primary key.
   */
  public final EntityInsertionAdapter<AntiAppInfo> insertionAdapter;

  public final SharedSQLiteStatement updateVirusStatement;

  public final SharedSQLiteStatement updateIgnoreStatement;

  public final SharedSQLiteStatement deleteStatement;

  public AppInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AntiAppInfo>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_info` (`package_name`,`version_code`,`version_name`,`md5`,`sha256`,`virus_name`,`server_version`,`ignore_virus`,`source_dir`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AntiAppInfo entity) {
        // Placeholders 1 to 9 follow the column order in createQuery. A null string is bound as
        // SQL NULL, which the NOT NULL columns of app_info reject.
        if (entity.packageName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.packageName);
        }
        statement.bindLong(2, entity.versionCode);
        if (entity.versionName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.versionName);
        }
        if (entity.md5 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.md5);
        }
        if (entity.sha256 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.sha256);
        }
        if (entity.virusName == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.virusName);
        }
        statement.bindLong(7, entity.serverVersion);
        final int _tmp;
        // Stored as 1 for true and 0 for false, matching the nonzero test used when rows are read.
        _tmp = entity.ignoreVirus ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.sourceDir == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.sourceDir);
        }
      }
    };
    // Each SharedSQLiteStatement compiles its SQL once and reuses that statement when it is not in
    // use; callers must release it after executing.
    this.updateVirusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Binding order is virus_name, then server_version, then package_name, which
        // UpdateVirusCallable follows.
        final String _query = "UPDATE app_info SET virus_name=?, server_version=? WHERE package_name=?";
        return _query;
      }
    };
    this.updateIgnoreStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Expects ignore_virus as 1 or 0 at index 1 and the package name at index 2.
        final String _query = "UPDATE app_info SET ignore_virus=? WHERE package_name=?";
        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_info WHERE package_name=?";
        return _query;
      }
    };
  }

  @Override
  public Object getAppInfo(final String packageName,
      Continuation<? super AntiAppInfo> continuation) {
    final String _sql = "SELECT * FROM app_info WHERE package_name=?";
    // Acquired from Room's pool with one argument slot and released in the finally block below, so
    // each call takes and returns its own query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName binds NULL, and package_name = NULL matches no row, so the result is then
    // null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // false means no transaction for this single SELECT. The returned Object is either the result
    // or the coroutine-suspended marker, following Kotlin's suspend convention.
    return CoroutinesRoom.execute(database, false, new Callable<AntiAppInfo>() {
      @Override
      public AntiAppInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
          final int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virus_name");
          final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "server_version");
          final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_virus");
          final int _cursorIndexOfSourceDir = CursorUtil.getColumnIndexOrThrow(_cursor, "source_dir");
          final AntiAppInfo _result;
          // Only the first row is read; package_name is the primary key, so there is at most one
          // row.
          if(_cursor.moveToFirst()) {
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
            _tmpIgnore = _tmp != 0;
            final String _tmpSourceDir;
            _tmpSourceDir = _cursor.getString(_cursorIndexOfSourceDir);
            _result = new AntiAppInfo(_tmpPackageName,_tmpVersionCode,_tmpVersionName,_tmpMd5,_tmpSha256,_tmpVirusName,_tmpServerVersion,_tmpIgnore,_tmpSourceDir);
          } else {
            // A package with no row yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because a new query is acquired on every getAppInfo call.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllAppInfo(Continuation<? super java.util.List<AntiAppInfo>> continuation) {
    // Acquired with zero binding slots because the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_info", 0);
    return CoroutinesRoom.execute(database, false, new ScannedAppListQuery(this, _statement), continuation);
  }

  @Override
  public Object insert(AntiAppInfo appInfo, Continuation<? super kotlin.Unit> continuation) {
    // true selects Room's transaction context; the callable itself begins and ends the
    // transaction.
    return CoroutinesRoom.execute(database, true, new InsertAppInfoCallable(this, appInfo), continuation);
  }

  @Override
  public Object updateVirus(String virusName, int serverVersion, String packageName,
      Continuation<? super kotlin.Unit> continuation) {
    // Arguments reach the callable in the same order as the placeholders of updateVirusStatement.
    return CoroutinesRoom.execute(database, true,
        new UpdateVirusCallable(this, virusName, serverVersion, packageName), continuation);
  }
}
