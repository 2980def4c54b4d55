/*
 * Implements a Room database with two tables, app_info and ignore_risk, at schema version 1. The
 * open helper built in createOpenHelper creates the tables on first open and checks the schema of
 * an existing file against the expected table definitions. On open, it sets up the invalidation
 * tracker before user callbacks run. Each DAO getter lazily creates one instance and then shares
 * it. clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.garterix.antivirus.sdk.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ignorelist.AntiAppDao;
import app.ignorelist.IgnoreRiskDao;
import app.ignorelist.IgnoreRiskDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AntiAppDatabase_Impl extends AntiAppDatabase {
  public static final int INITIAL_INDEX = 0;

  /**
   * Written once under the lock in antiAppDao(). It is volatile so that a thread taking the
   * unlocked fast path sees a fully built object.
   */
  public volatile AntiAppDao antiAppDao;

  /**
   * Created lazily by ignoreRiskDao() with the same double-checked locking as antiAppDao.
   */
  public volatile IgnoreRiskDao ignoreRiskDao;

  @Override
  public AntiAppDao antiAppDao() {
    // Fast path without locking once the DAO exists.
    if (antiAppDao != null) {
      return antiAppDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and taking the lock; without this check two instances could be built.
        if(antiAppDao == null) {
          antiAppDao = new AppInfoDaoImpl(this);
        }
        return antiAppDao;
      }
    }
  }

  @Override
  public IgnoreRiskDao ignoreRiskDao() {
    if (ignoreRiskDao != null) {
      return ignoreRiskDao;
    } else {
      synchronized(this) {
        if(ignoreRiskDao == null) {
          ignoreRiskDao = new IgnoreRiskDaoImpl(this);
        }
        return ignoreRiskDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries are allowed, since the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, if an exception
      // occurs, neither changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_info`");
      _db.execSQL("DELETE FROM `ignore_risk`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint after the transaction ends; the returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the two named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_info","ignore_risk");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The first trailing string is the
    // identity hash, the same value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // package_name is the primary key, so app_info holds at most one row per package; every
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`package_name` TEXT NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT NOT NULL, `md5` TEXT NOT NULL, `sha256` TEXT NOT NULL, `virus_name` TEXT NOT NULL, `server_version` INTEGER NOT NULL, `ignore_virus` INTEGER NOT NULL, `source_dir` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_risk` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash; INSERT OR REPLACE keeps a single such row across
        // repeated creates.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c59f90dff8dd176dc81395f26d096336')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_info`");
        _db.execSQL("DROP TABLE IF EXISTS `ignore_risk`");
        // Callbacks are told about the destructive migration only after both tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before any callback runs, so a callback
        // that queries sees a working database with change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Lets Room drop its FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppInfo = new HashMap<String, TableInfo.Column>(9);
        // The Column arguments are name, type, NOT NULL, primary key position (1 for the single
        // key column, 0 for the others) and default value, here none.
        _columnsAppInfo.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("version_name", new TableInfo.Column("version_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("virus_name", new TableInfo.Column("virus_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("server_version", new TableInfo.Column("server_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("ignore_virus", new TableInfo.Column("ignore_virus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppInfo.put("source_dir", new TableInfo.Column("source_dir", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppInfo = new TableInfo("app_info", _columnsAppInfo, _foreignKeysAppInfo, _indicesAppInfo);
        // Reads the table as it exists on disk; any difference in columns, foreign keys or indices
        // from the expected definition fails validation.
        final TableInfo _existingAppInfo = TableInfo.read(_db, "app_info");
        if (! _infoAppInfo.equals(_existingAppInfo)) {
          // Returns at the first mismatch with both definitions in the message, so ignore_risk is
          // checked only when app_info already matches.
          return new RoomOpenHelper.ValidationResult(false, "app_info(com.garterix.antivirus.sdk.entities.AntiAppInfo).\n"
                  + " Expected:\n" + _infoAppInfo + "\n"
                  + " Found:\n" + _existingAppInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsIgnoreRisk = new HashMap<String, TableInfo.Column>(1);
        _columnsIgnoreRisk.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreRisk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreRisk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreRisk = new TableInfo("ignore_risk", _columnsIgnoreRisk, _foreignKeysIgnoreRisk, _indicesIgnoreRisk);
        final TableInfo _existingIgnoreRisk = TableInfo.read(_db, "ignore_risk");
        if (! _infoIgnoreRisk.equals(_existingIgnoreRisk)) {
          return new RoomOpenHelper.ValidationResult(false, "ignore_risk(com.garterix.antivirus.sdk.dao.IgnoreRiskPackage).\n"
                  + " Expected:\n" + _infoIgnoreRisk + "\n"
                  + " Found:\n" + _existingIgnoreRisk);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c59f90dff8dd176dc81395f26d096336", "e109945d3ad3f81aa1357640eec31812");
    // The helper uses the configured database name and this callback; the factory in the
    // configuration supplies the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
