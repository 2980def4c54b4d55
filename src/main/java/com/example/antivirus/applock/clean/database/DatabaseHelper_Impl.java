/*
 * Defines a Room database with twenty entity tables at schema version 3. It creates, drops and
 * validates those tables, tracks changes to them, empties them all on request, and hands out one
 * lazily built DAO object per DAO type. Room calls createOpenHelper when the database is built.
 * The RoomOpenHelper callback made there runs createAllTables on a fresh file and checks every
 * table against the expected schema after creation or migration. On each open it stores the
 * connection and starts the invalidation tracker before the user callbacks run. Each DAO getter
 * passes this same instance to the DAO it builds, and clearAllTables must run off the main thread.
 */
package com.example.antivirus.applock.clean.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.clean.AppDraroTorDao;
import app.clean.AppDraroTorDaoImpl;
import app.clean.AutoCleanSchedulerDao;
import app.clean.AutoCleanSchedulerDaoImpl;
import app.clean.AutoScanSchedulerDao;
import app.clean.AutoScanSchedulerDaoImpl;
import app.clean.BatterySaverIgnoreDao;
import app.clean.BatterySaverIgnoreDaoImpl;
import app.clean.CleanedTimeDao;
import app.clean.CleanedTimeDaoImpl;
import app.clean.ClipboardDao;
import app.clean.ClipboardDaoImpl;
import app.clean.IgnoreFileCleanDao;
import app.clean.IgnoreFileDaoImpl;
import app.clean.IntruderDao;
import app.clean.IntruderDaoImpl;
import app.clean.DraroTorDao;
import app.clean.DraroTorDaoImpl;
import app.clean.MemoryBoostIgnoreDao;
import app.clean.MemoryBoostIgnoreDaoImpl;
import app.clean.MidaFenBookmarkDao;
import app.clean.MidaFenBookmarkDaoImpl;
import app.clean.SecuredWifiDao;
import app.clean.SecuredWifiDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.BatterySaveDao;
import app.data.BatteryDaoImpl;
import app.data.CoolerDao;
import app.data.CoolerDaoImpl;
import app.data.ImageStructDao;
import app.data.ImageStructDaoImpl;
import app.data.MemoryDao;
import app.data.MemoryDaoImpl;
import app.data.SuggestionDao;
import app.data.SuggestionDaoImpl;

/**
 * Concrete subclass of DatabaseHelper that Room instantiates. Its state is the base class's
 * connection fields (mDatabase, mCallbacks), which the open callback fills, plus the seventeen
 * cached DAO fields below, which the getters fill.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  // Each DAO field starts null and is set at most once by its getter while holding the lock on
  // this object. Because the field is volatile, a DAO fully built by one thread is visible to the
  // unlocked first read in another thread's getter.
  public volatile CoolerDao _coolerDao;

  public volatile MemoryDao _memoryDao;

  // Filled by getBatterySaveDao with a BatteryDaoImpl; the field type is the interface, not that
  // class.
  public volatile BatterySaveDao _batterySaveDao;

  public volatile ImageStructDao _imageStructDao;

  public volatile SuggestionDao _suggestionDao;

  public volatile IntruderDao _intruderDao;

  public volatile ClipboardDao _clipboardDao;

  public volatile DraroTorDao _draroTorDao;

  // Filled and returned by getAppLockDao, whose name differs from this field's AppDraroTor type.
  public volatile AppDraroTorDao _appDraroTorDao;

  public volatile AutoScanSchedulerDao _autoScanSchedulerDao;

  public volatile AutoCleanSchedulerDao _autoCleanSchedulerDao;

  public volatile CleanedTimeDao _cleanedTimeDao;

  public volatile MidaFenBookmarkDao _midaFenBookmarkDao;

  // Filled by getIgnoreFileCleanDao with an IgnoreFileDaoImpl, although the field's type is
  // IgnoreFileCleanDao.
  public volatile IgnoreFileCleanDao _ignoreFileDao;

  public volatile MemoryBoostIgnoreDao _memoryBoostIgnoreDao;

  public volatile BatterySaverIgnoreDao _batterySaverIgnoreDao;

  public volatile SecuredWifiDao _securedWifiDao;

  // Room calls this while building the database. The configuration carries the context, the file
  // name and the SQLite helper factory. The helper returned here opens the file lazily, and the
  // callback built below decides what happens on create, upgrade and open.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to Delegate is the schema version kept in the file's user_version. Opening a
    // file with a lower version makes RoomOpenHelper run the builder's migrations, or a
    // destructive rebuild, before validation. The two strings after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Builds every table in a new file, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS lets a rerun skip tables that already exist instead of failing.
      // The SQL text here must match onValidateSchema column for column.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_struct_entity_table` (`img_path` TEXT NOT NULL, `quality` REAL NOT NULL, `param_encode` TEXT NOT NULL, PRIMARY KEY(`img_path`))");
        // The id here lacks NOT NULL, so onValidateSchema builds blacklist_table's id with notNull
        // false. Writing NOT NULL here without changing that entry would make validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blacklist_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `thumb` TEXT NOT NULL, `contact_id` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `whitelist_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `thumb` TEXT NOT NULL, `contact_id` TEXT NOT NULL)");
        // This table spells its contact column contactId, while blacklist_table and
        // whitelist_table use contact_id. Validation compares names exactly, so either spelling
        // must stay in step with its map entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_call_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `longDate` INTEGER NOT NULL, `thumb` TEXT NOT NULL, `contactId` TEXT NOT NULL)");
        // Unlike blacklist_table, this id is declared NOT NULL, which onValidateSchema mirrors
        // with notNull true for clipboard_table's id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intruder_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkgName` TEXT NOT NULL, `image` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lock_notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `package_name` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        // The package name is the whole primary key, so each package can appear only once in this
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_lock_notification_table` (`package_name` TEXT NOT NULL, PRIMARY KEY(`package_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cleaned_time_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `private_browser_bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon_path` TEXT NOT NULL)");
        // isSysApp and isOwnerApp have no NOT NULL and may hold SQL NULL. packageName is the key,
        // so a second insert for the same package conflicts with the first row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cooler_table` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `isSysApp` INTEGER, `isOwnerApp` INTEGER, `lastTimeScaned` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_table` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `lastTimeScaned` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_scan_scheduler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_clean_scheduler` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isEnable` INTEGER NOT NULL)");
        // The key is class_name, not class_id, so two rows may share a class_id but never a
        // class_name. time_used is the only column here that may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestion_table` (`class_id` INTEGER NOT NULL, `class_name` TEXT NOT NULL, `action_name` TEXT NOT NULL, `action_des` TEXT NOT NULL, `time_used` INTEGER, `res_icon` INTEGER NOT NULL, PRIMARY KEY(`class_name`))");
        // file_path and pkgName are the only nullable TEXT columns among the entity tables, so a
        // row may leave either or both of them NULL. group_style and size are always required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_file_clean_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_style` TEXT NOT NULL, `file_path` TEXT, `pkgName` TEXT, `size` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memory_table` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `isSysApp` INTEGER, `isOwnerApp` INTEGER, `lastTimeScaned` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // Single-column tables keyed by their only column behave as sets: inserting the same value
        // twice conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memory_boost_ignore_table` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_saver_ignore_table` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `secured_wifi` (`mac_address` TEXT NOT NULL, PRIMARY KEY(`mac_address`))");
        // room_master_table sits outside the entity list. dropAllTables, clearAllTables and the
        // invalidation tracker leave it alone, so it survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the single row with id 42 whose identity_hash RoomOpenHelper compares on open
        // with the hash given to its constructor. INSERT OR REPLACE overwrites that row, so
        // running createAllTables again after a drop still leaves exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03368bf5097c9b083c5c9d4a9b9da5bd')");
      }

      // Used on the destructive-migration path. It drops each of the twenty entity tables but
      // keeps room_master_table, then calls each registered callback's onDestructiveMigration so
      // it can react to the lost data. No table declares foreign keys, so the drop order does not
      // matter.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `image_struct_entity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blacklist_table`");
        _db.execSQL("DROP TABLE IF EXISTS `whitelist_table`");
        _db.execSQL("DROP TABLE IF EXISTS `blocked_call_table`");
        _db.execSQL("DROP TABLE IF EXISTS `clipboard_table`");
        _db.execSQL("DROP TABLE IF EXISTS `intruder_table`");
        _db.execSQL("DROP TABLE IF EXISTS `lock_notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_lock_notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cleaned_time_table`");
        _db.execSQL("DROP TABLE IF EXISTS `private_browser_bookmark`");
        _db.execSQL("DROP TABLE IF EXISTS `cooler_table`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_table`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_scan_scheduler`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_clean_scheduler`");
        _db.execSQL("DROP TABLE IF EXISTS `suggestion_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ignore_file_clean_table`");
        _db.execSQL("DROP TABLE IF EXISTS `memory_table`");
        _db.execSQL("DROP TABLE IF EXISTS `memory_boost_ignore_table`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_saver_ignore_table`");
        _db.execSQL("DROP TABLE IF EXISTS `secured_wifi`");
        // mCallbacks may be null when the builder had no callbacks. The indexed loop calls them in
        // registration order with the same connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this for a new file after it has created the tables. It only forwards
      // to each callback's onCreate; the table creation itself happens in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. mDatabase must be set before
      // internalInitInvalidationTracker, which sets up change tracking on this connection. The
      // callbacks run last so they see a fully set-up database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. dropFtsSyncTriggers removes Room's FTS content-sync triggers
      // so a migration can alter tables without them firing. createAllTables builds no FTS tables,
      // so this schema creates no such triggers itself.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migration here. The invalidation tracker maps show no FTS shadow
      // tables or views whose triggers or definitions would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each entity table and compares it with TableInfo.read of
      // the live table. It stops at the first mismatch and returns false with an Expected/Found
      // message, which Room raises as an IllegalStateException. Column arguments are name, SQL
      // type, notNull, primary-key position (0 when outside the key) and default value. For
      // example, img_path is TEXT, true, 1 because it is TEXT NOT NULL and the first key column.
      // Any change to createAllTables needs the matching change here and a higher version, or
      // opening existing files fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial map capacity is the table's column count, 3 here; it only sizes the map and
        // plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsImageStructEntityTable = new HashMap<String, TableInfo.Column>(3);
        _columnsImageStructEntityTable.put("img_path", new TableInfo.Column("img_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageStructEntityTable.put("quality", new TableInfo.Column("quality", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageStructEntityTable.put("param_encode", new TableInfo.Column("param_encode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must have none either, since equals
        // compares these sets as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageStructEntityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageStructEntityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageStructEntityTable = new TableInfo("image_struct_entity_table", _columnsImageStructEntityTable, _foreignKeysImageStructEntityTable, _indicesImageStructEntityTable);
        final TableInfo _existingImageStructEntityTable = TableInfo.read(_db, "image_struct_entity_table");
        if (! _infoImageStructEntityTable.equals(_existingImageStructEntityTable)) {
          // The message names the table and the entity class it was declared from, then prints
          // both structures so the differing column is easy to spot in the log.
          return new RoomOpenHelper.ValidationResult(false, "image_struct_entity_table(com.example.antivirus.applock.clean.database.entities.ImageStructEntity).\n"
                  + " Expected:\n" + _infoImageStructEntityTable + "\n"
                  + " Found:\n" + _existingImageStructEntityTable);
        }
        // The id columns of blacklist_table, whitelist_table, blocked_call_table and
        // intruder_table are built with notNull false. Their CREATE statements put INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBlacklistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBlacklistTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlacklistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlacklistTable = new TableInfo("blacklist_table", _columnsBlacklistTable, _foreignKeysBlacklistTable, _indicesBlacklistTable);
        final TableInfo _existingBlacklistTable = TableInfo.read(_db, "blacklist_table");
        if (! _infoBlacklistTable.equals(_existingBlacklistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "blacklist_table(com.example.callassistantapplication.database.BlackListEntity).\n"
                  + " Expected:\n" + _infoBlacklistTable + "\n"
                  + " Found:\n" + _existingBlacklistTable);
        }
        // whitelist_table has the same five columns as blacklist_table but is checked on its own.
        // Changing one table's entity affects only its own block and CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWhitelistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsWhitelistTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistTable.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhitelistTable.put("contact_id", new TableInfo.Column("contact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhitelistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhitelistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhitelistTable = new TableInfo("whitelist_table", _columnsWhitelistTable, _foreignKeysWhitelistTable, _indicesWhitelistTable);
        final TableInfo _existingWhitelistTable = TableInfo.read(_db, "whitelist_table");
        if (! _infoWhitelistTable.equals(_existingWhitelistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "whitelist_table(com.example.callassistantapplication.database.WhiteListEntity).\n"
                  + " Expected:\n" + _infoWhitelistTable + "\n"
                  + " Found:\n" + _existingWhitelistTable);
        }
        // Six columns, including the NOT NULL INTEGER longDate. The map key, the column name and
        // the CREATE text must all read contactId.
        final HashMap<String, TableInfo.Column> _columnsBlockedCallTable = new HashMap<String, TableInfo.Column>(6);
        _columnsBlockedCallTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedCallTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedCallTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedCallTable.put("longDate", new TableInfo.Column("longDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedCallTable.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedCallTable.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedCallTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedCallTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedCallTable = new TableInfo("blocked_call_table", _columnsBlockedCallTable, _foreignKeysBlockedCallTable, _indicesBlockedCallTable);
        final TableInfo _existingBlockedCallTable = TableInfo.read(_db, "blocked_call_table");
        if (! _infoBlockedCallTable.equals(_existingBlockedCallTable)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_call_table(com.example.callassistantapplication.database.BlockedCallEntity).\n"
                  + " Expected:\n" + _infoBlockedCallTable + "\n"
                  + " Found:\n" + _existingBlockedCallTable);
        }
        // id is notNull true here, matching the NOT NULL in clipboard_table's CREATE text;
        // changing only one side fails validation.
        final HashMap<String, TableInfo.Column> _columnsClipboardTable = new HashMap<String, TableInfo.Column>(3);
        _columnsClipboardTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClipboardTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClipboardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClipboardTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClipboardTable = new TableInfo("clipboard_table", _columnsClipboardTable, _foreignKeysClipboardTable, _indicesClipboardTable);
        final TableInfo _existingClipboardTable = TableInfo.read(_db, "clipboard_table");
        if (! _infoClipboardTable.equals(_existingClipboardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "clipboard_table(com.example.antivirus.applock.clean.database.entities.ClipboardEntity).\n"
                  + " Expected:\n" + _infoClipboardTable + "\n"
                  + " Found:\n" + _existingClipboardTable);
        }
        // intruder_table's nullable id sits at key position 1, and its three other columns are all
        // required.
        final HashMap<String, TableInfo.Column> _columnsIntruderTable = new HashMap<String, TableInfo.Column>(4);
        _columnsIntruderTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntruderTable.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntruderTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntruderTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntruderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntruderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntruderTable = new TableInfo("intruder_table", _columnsIntruderTable, _foreignKeysIntruderTable, _indicesIntruderTable);
        final TableInfo _existingIntruderTable = TableInfo.read(_db, "intruder_table");
        if (! _infoIntruderTable.equals(_existingIntruderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "intruder_table(com.example.antivirus.applock.clean.database.entities.IntruderEntity).\n"
                  + " Expected:\n" + _infoIntruderTable + "\n"
                  + " Found:\n" + _existingIntruderTable);
        }
        // The variables carry the DraroTor name, but the table checked is lock_notification_table.
        // Only the string passed to TableInfo and read decides which table is compared.
        final HashMap<String, TableInfo.Column> _columnsDraroTorTable = new HashMap<String, TableInfo.Column>(6);
        _columnsDraroTorTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraroTorTable.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraroTorTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraroTorTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraroTorTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraroTorTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraroTorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraroTorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraroTorTable = new TableInfo("lock_notification_table", _columnsDraroTorTable, _foreignKeysDraroTorTable, _indicesDraroTorTable);
        final TableInfo _existingDraroTorTable = TableInfo.read(_db, "lock_notification_table");
        if (! _infoDraroTorTable.equals(_existingDraroTorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lock_notification_table(com.example.antivirus.applock.clean.database.entities.DraroTorEntity).\n"
                  + " Expected:\n" + _infoDraroTorTable + "\n"
                  + " Found:\n" + _existingDraroTorTable);
        }
        // A single-column table whose only column is also its key at position 1, matching PRIMARY
        // KEY(`package_name`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAppDraroTorTable = new HashMap<String, TableInfo.Column>(1);
        _columnsAppDraroTorTable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDraroTorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDraroTorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDraroTorTable = new TableInfo("app_lock_notification_table", _columnsAppDraroTorTable, _foreignKeysAppDraroTorTable, _indicesAppDraroTorTable);
        final TableInfo _existingAppDraroTorTable = TableInfo.read(_db, "app_lock_notification_table");
        if (! _infoAppDraroTorTable.equals(_existingAppDraroTorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "app_lock_notification_table(com.example.antivirus.applock.clean.database.entities.AppDraroTorEntity).\n"
                  + " Expected:\n" + _infoAppDraroTorTable + "\n"
                  + " Found:\n" + _existingAppDraroTorTable);
        }
        // Checks cleaned_time_table: a NOT NULL AUTOINCREMENT id plus pkgName and time, with no
        // uniqueness on pkgName.
        final HashMap<String, TableInfo.Column> _columnsCleanedTimeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCleanedTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCleanedTimeTable.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCleanedTimeTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCleanedTimeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCleanedTimeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCleanedTimeTable = new TableInfo("cleaned_time_table", _columnsCleanedTimeTable, _foreignKeysCleanedTimeTable, _indicesCleanedTimeTable);
        final TableInfo _existingCleanedTimeTable = TableInfo.read(_db, "cleaned_time_table");
        if (! _infoCleanedTimeTable.equals(_existingCleanedTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cleaned_time_table(com.example.antivirus.applock.clean.database.entities.CleanedTimeEntity).\n"
                  + " Expected:\n" + _infoCleanedTimeTable + "\n"
                  + " Found:\n" + _existingCleanedTimeTable);
        }
        // Checked under the table name private_browser_bookmark; the MidaFen variable names do not
        // affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsMidaFenBookmark = new HashMap<String, TableInfo.Column>(4);
        _columnsMidaFenBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidaFenBookmark.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidaFenBookmark.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidaFenBookmark.put("favicon_path", new TableInfo.Column("favicon_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMidaFenBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMidaFenBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMidaFenBookmark = new TableInfo("private_browser_bookmark", _columnsMidaFenBookmark, _foreignKeysMidaFenBookmark, _indicesMidaFenBookmark);
        final TableInfo _existingMidaFenBookmark = TableInfo.read(_db, "private_browser_bookmark");
        if (! _infoMidaFenBookmark.equals(_existingMidaFenBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "private_browser_bookmark(com.example.antivirus.applock.clean.database.entities.MidaFenBookmarkEntity).\n"
                  + " Expected:\n" + _infoMidaFenBookmark + "\n"
                  + " Found:\n" + _existingMidaFenBookmark);
        }
        // isSysApp and isOwnerApp are the only columns here built with notNull false, matching
        // their CREATE text without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCoolerTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCoolerTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoolerTable.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoolerTable.put("isSysApp", new TableInfo.Column("isSysApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoolerTable.put("isOwnerApp", new TableInfo.Column("isOwnerApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoolerTable.put("lastTimeScaned", new TableInfo.Column("lastTimeScaned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoolerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoolerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoolerTable = new TableInfo("cooler_table", _columnsCoolerTable, _foreignKeysCoolerTable, _indicesCoolerTable);
        final TableInfo _existingCoolerTable = TableInfo.read(_db, "cooler_table");
        if (! _infoCoolerTable.equals(_existingCoolerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cooler_table(com.example.callassistantapplication.database.TallaRixEntity).\n"
                  + " Expected:\n" + _infoCoolerTable + "\n"
                  + " Found:\n" + _existingCoolerTable);
        }
        // battery_table has the cooler_table layout without its two nullable INTEGER columns: key
        // packageName, plus appName and lastTimeScaned.
        final HashMap<String, TableInfo.Column> _columnsBatteryTable = new HashMap<String, TableInfo.Column>(3);
        _columnsBatteryTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryTable.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatteryTable.put("lastTimeScaned", new TableInfo.Column("lastTimeScaned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryTable = new TableInfo("battery_table", _columnsBatteryTable, _foreignKeysBatteryTable, _indicesBatteryTable);
        final TableInfo _existingBatteryTable = TableInfo.read(_db, "battery_table");
        if (! _infoBatteryTable.equals(_existingBatteryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_table(com.example.callassistantapplication.database.BatterySaveEntity).\n"
                  + " Expected:\n" + _infoBatteryTable + "\n"
                  + " Found:\n" + _existingBatteryTable);
        }
        // auto_scan_scheduler and auto_clean_scheduler share one four-column layout in which every
        // column is NOT NULL INTEGER. They are still compared separately by table name.
        final HashMap<String, TableInfo.Column> _columnsAutoScanScheduler = new HashMap<String, TableInfo.Column>(4);
        _columnsAutoScanScheduler.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScanScheduler.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScanScheduler.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoScanScheduler.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoScanScheduler = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoScanScheduler = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoScanScheduler = new TableInfo("auto_scan_scheduler", _columnsAutoScanScheduler, _foreignKeysAutoScanScheduler, _indicesAutoScanScheduler);
        final TableInfo _existingAutoScanScheduler = TableInfo.read(_db, "auto_scan_scheduler");
        if (! _infoAutoScanScheduler.equals(_existingAutoScanScheduler)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_scan_scheduler(com.example.antivirus.applock.clean.database.entities.SchedulerScanEntity).\n"
                  + " Expected:\n" + _infoAutoScanScheduler + "\n"
                  + " Found:\n" + _existingAutoScanScheduler);
        }
        // Same expected columns as auto_scan_scheduler, checked against auto_clean_scheduler.
        final HashMap<String, TableInfo.Column> _columnsAutoCleanScheduler = new HashMap<String, TableInfo.Column>(4);
        _columnsAutoCleanScheduler.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoCleanScheduler.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoCleanScheduler.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoCleanScheduler.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoCleanScheduler = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoCleanScheduler = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoCleanScheduler = new TableInfo("auto_clean_scheduler", _columnsAutoCleanScheduler, _foreignKeysAutoCleanScheduler, _indicesAutoCleanScheduler);
        final TableInfo _existingAutoCleanScheduler = TableInfo.read(_db, "auto_clean_scheduler");
        if (! _infoAutoCleanScheduler.equals(_existingAutoCleanScheduler)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_clean_scheduler(com.example.antivirus.applock.clean.database.entities.ScheduleCleanEntity).\n"
                  + " Expected:\n" + _infoAutoCleanScheduler + "\n"
                  + " Found:\n" + _existingAutoCleanScheduler);
        }
        // Key position 1 is on class_name while class_id has 0. A file whose key is class_id fails
        // here even if every column otherwise matches.
        final HashMap<String, TableInfo.Column> _columnsSuggestionTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSuggestionTable.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionTable.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionTable.put("action_name", new TableInfo.Column("action_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionTable.put("action_des", new TableInfo.Column("action_des", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionTable.put("time_used", new TableInfo.Column("time_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestionTable.put("res_icon", new TableInfo.Column("res_icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestionTable = new TableInfo("suggestion_table", _columnsSuggestionTable, _foreignKeysSuggestionTable, _indicesSuggestionTable);
        final TableInfo _existingSuggestionTable = TableInfo.read(_db, "suggestion_table");
        if (! _infoSuggestionTable.equals(_existingSuggestionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "suggestion_table(com.example.callassistantapplication.database.SuggestionEntity).\n"
                  + " Expected:\n" + _infoSuggestionTable + "\n"
                  + " Found:\n" + _existingSuggestionTable);
        }
        // file_path and pkgName are built with notNull false, the two nullable columns that
        // createAllTables gives this table.
        final HashMap<String, TableInfo.Column> _columnsIgnoreFileCleanTable = new HashMap<String, TableInfo.Column>(5);
        _columnsIgnoreFileCleanTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreFileCleanTable.put("group_style", new TableInfo.Column("group_style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreFileCleanTable.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreFileCleanTable.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreFileCleanTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreFileCleanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreFileCleanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreFileCleanTable = new TableInfo("ignore_file_clean_table", _columnsIgnoreFileCleanTable, _foreignKeysIgnoreFileCleanTable, _indicesIgnoreFileCleanTable);
        final TableInfo _existingIgnoreFileCleanTable = TableInfo.read(_db, "ignore_file_clean_table");
        if (! _infoIgnoreFileCleanTable.equals(_existingIgnoreFileCleanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ignore_file_clean_table(com.example.antivirus.applock.clean.database.entities.IgnoreFileCleanEntity).\n"
                  + " Expected:\n" + _infoIgnoreFileCleanTable + "\n"
                  + " Found:\n" + _existingIgnoreFileCleanTable);
        }
        // memory_table's expected columns are the same as cooler_table's, including the two
        // nullable INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsMemoryTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMemoryTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemoryTable.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemoryTable.put("isSysApp", new TableInfo.Column("isSysApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemoryTable.put("isOwnerApp", new TableInfo.Column("isOwnerApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemoryTable.put("lastTimeScaned", new TableInfo.Column("lastTimeScaned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemoryTable = new TableInfo("memory_table", _columnsMemoryTable, _foreignKeysMemoryTable, _indicesMemoryTable);
        final TableInfo _existingMemoryTable = TableInfo.read(_db, "memory_table");
        if (! _infoMemoryTable.equals(_existingMemoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_table(com.example.callassistantapplication.database.MemoryBootsEntity).\n"
                  + " Expected:\n" + _infoMemoryTable + "\n"
                  + " Found:\n" + _existingMemoryTable);
        }
        // A single key column; the live table must be exactly one TEXT NOT NULL packageName at key
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsMemoryBoostIgnoreTable = new HashMap<String, TableInfo.Column>(1);
        _columnsMemoryBoostIgnoreTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemoryBoostIgnoreTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemoryBoostIgnoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemoryBoostIgnoreTable = new TableInfo("memory_boost_ignore_table", _columnsMemoryBoostIgnoreTable, _foreignKeysMemoryBoostIgnoreTable, _indicesMemoryBoostIgnoreTable);
        final TableInfo _existingMemoryBoostIgnoreTable = TableInfo.read(_db, "memory_boost_ignore_table");
        if (! _infoMemoryBoostIgnoreTable.equals(_existingMemoryBoostIgnoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_boost_ignore_table(com.example.antivirus.applock.clean.database.entities.MemoryBoostIgnoreEntity).\n"
                  + " Expected:\n" + _infoMemoryBoostIgnoreTable + "\n"
                  + " Found:\n" + _existingMemoryBoostIgnoreTable);
        }
        // Same one-column shape as memory_boost_ignore_table, checked under
        // battery_saver_ignore_table.
        final HashMap<String, TableInfo.Column> _columnsBatterySaverIgnoreTable = new HashMap<String, TableInfo.Column>(1);
        _columnsBatterySaverIgnoreTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatterySaverIgnoreTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatterySaverIgnoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatterySaverIgnoreTable = new TableInfo("battery_saver_ignore_table", _columnsBatterySaverIgnoreTable, _foreignKeysBatterySaverIgnoreTable, _indicesBatterySaverIgnoreTable);
        final TableInfo _existingBatterySaverIgnoreTable = TableInfo.read(_db, "battery_saver_ignore_table");
        if (! _infoBatterySaverIgnoreTable.equals(_existingBatterySaverIgnoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_saver_ignore_table(com.example.antivirus.applock.clean.database.entities.BatterySaverIgnoreEntity).\n"
                  + " Expected:\n" + _infoBatterySaverIgnoreTable + "\n"
                  + " Found:\n" + _existingBatterySaverIgnoreTable);
        }
        // secured_wifi holds only mac_address as its key, so each address can be stored once.
        final HashMap<String, TableInfo.Column> _columnsSecuredWifi = new HashMap<String, TableInfo.Column>(1);
        _columnsSecuredWifi.put("mac_address", new TableInfo.Column("mac_address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecuredWifi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecuredWifi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecuredWifi = new TableInfo("secured_wifi", _columnsSecuredWifi, _foreignKeysSecuredWifi, _indicesSecuredWifi);
        final TableInfo _existingSecuredWifi = TableInfo.read(_db, "secured_wifi");
        if (! _infoSecuredWifi.equals(_existingSecuredWifi)) {
          return new RoomOpenHelper.ValidationResult(false, "secured_wifi(com.example.antivirus.applock.clean.database.entities.WifiAccessPointSecuredEntity).\n"
                  + " Expected:\n" + _infoSecuredWifi + "\n"
                  + " Found:\n" + _existingSecuredWifi);
        }
        // Reached only when all twenty tables matched; true with a null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "03368bf5097c9b083c5c9d4a9b9da5bd", "79b525c4f9203034cabb129e1d76c018");
    // A null configuration.name gives an in-memory database; otherwise the name is the database
    // file name. The callback ties the delegate above into the helper's create, upgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder; it is the framework SQLite factory unless another was
    // set. The helper it creates does not open the file until a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every entity table so observers of query results learn about writes to them. The two
  // empty maps mean there are no FTS shadow tables and no views. A table added to the schema must
  // also be added to this list, or writes to it will not notify observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_struct_entity_table","blacklist_table","whitelist_table","blocked_call_table","clipboard_table","intruder_table","lock_notification_table","app_lock_notification_table","cleaned_time_table","private_browser_bookmark","cooler_table","battery_table","auto_scan_scheduler","auto_clean_scheduler","suggestion_table","ignore_file_clean_table","memory_table","memory_boost_ignore_table","battery_saver_ignore_table","secured_wifi");
  }

  // Deletes every row from all twenty tables in one transaction, keeping the tables and
  // room_master_table, then compacts the file. assertNotMainThread throws when called on the main
  // thread, unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // getWritableDatabase opens the file first, running create, migration and validation if
    // needed, so the deletes always run against a checked schema.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's begin and end are used rather than the connection's own, so Room can sync
      // its change tracking around the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `image_struct_entity_table`");
      _db.execSQL("DELETE FROM `blacklist_table`");
      _db.execSQL("DELETE FROM `whitelist_table`");
      _db.execSQL("DELETE FROM `blocked_call_table`");
      _db.execSQL("DELETE FROM `clipboard_table`");
      _db.execSQL("DELETE FROM `intruder_table`");
      _db.execSQL("DELETE FROM `lock_notification_table`");
      _db.execSQL("DELETE FROM `app_lock_notification_table`");
      _db.execSQL("DELETE FROM `cleaned_time_table`");
      _db.execSQL("DELETE FROM `private_browser_bookmark`");
      _db.execSQL("DELETE FROM `cooler_table`");
      _db.execSQL("DELETE FROM `battery_table`");
      _db.execSQL("DELETE FROM `auto_scan_scheduler`");
      _db.execSQL("DELETE FROM `auto_clean_scheduler`");
      _db.execSQL("DELETE FROM `suggestion_table`");
      _db.execSQL("DELETE FROM `ignore_file_clean_table`");
      _db.execSQL("DELETE FROM `memory_table`");
      _db.execSQL("DELETE FROM `memory_boost_ignore_table`");
      _db.execSQL("DELETE FROM `battery_saver_ignore_table`");
      _db.execSQL("DELETE FROM `secured_wifi`");
      // If any DELETE throws, this line is skipped and endTransaction rolls everything back, so
      // the tables are never left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. The checkpoint and VACUUM that follow still run after a
      // rollback.
      super.endTransaction();
      // The returned cursor is closed at once; only the FULL checkpoint is wanted, copying the
      // write-ahead log into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When a caller still holds an outer
      // transaction, the rows stay deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so the spec map is ignored and an empty list is
  // returned. Upgrades from older versions depend on the builder's migrations or on a destructive
  // rebuild.
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // A new empty set means Room requires no AutoMigrationSpec instances from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each of the seventeen DAO interfaces to an empty list, telling Room that none of them
  // needs a type converter supplied through the builder. A new map is built on each call.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoolerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MemoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BatterySaveDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ImageStructDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SuggestionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IntruderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClipboardDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DraroTorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppDraroTorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AutoScanSchedulerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AutoCleanSchedulerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CleanedTimeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MidaFenBookmarkDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(IgnoreFileCleanDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MemoryBoostIgnoreDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BatterySaverIgnoreDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SecuredWifiDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Lazy creation with a double check. The unlocked read returns the cached DAO on the fast path.
  // Otherwise the lock on this object and a second null check ensure that two threads racing here
  // build only one AppDraroTorDaoImpl.
  @Override
  public AppDraroTorDao getAppLockDao() {
    if (_appDraroTorDao != null) {
      return _appDraroTorDao;
    } else {
      synchronized(this) {
        if(_appDraroTorDao == null) {
          _appDraroTorDao = new AppDraroTorDaoImpl(this);
        }
        return _appDraroTorDao;
      }
    }
  }

  // Same lazy pattern. Every getter locks on this same object, so a first call here waits while
  // another getter is building its DAO.
  @Override
  public AutoCleanSchedulerDao getAutoCleanSchedulerDao() {
    if (_autoCleanSchedulerDao != null) {
      return _autoCleanSchedulerDao;
    } else {
      synchronized(this) {
        if(_autoCleanSchedulerDao == null) {
          _autoCleanSchedulerDao = new AutoCleanSchedulerDaoImpl(this);
        }
        return _autoCleanSchedulerDao;
      }
    }
  }

  // Passing this gives the new AutoScanSchedulerDaoImpl the database instance it is bound to; the
  // getter builds it only on first use.
  @Override
  public AutoScanSchedulerDao getAutoScanSchedulerDao() {
    if (_autoScanSchedulerDao != null) {
      return _autoScanSchedulerDao;
    } else {
      synchronized(this) {
        if(_autoScanSchedulerDao == null) {
          _autoScanSchedulerDao = new AutoScanSchedulerDaoImpl(this);
        }
        return _autoScanSchedulerDao;
      }
    }
  }

  // No code in this class sets the field back to null, so every call after the first returns the
  // same CleanedTimeDaoImpl.
  @Override
  public CleanedTimeDao getCleanedTimeDao() {
    if (_cleanedTimeDao != null) {
      return _cleanedTimeDao;
    } else {
      synchronized(this) {
        if(_cleanedTimeDao == null) {
          _cleanedTimeDao = new CleanedTimeDaoImpl(this);
        }
        return _cleanedTimeDao;
      }
    }
  }

  // The return inside the synchronized block reads the field again, so a thread that lost the race
  // gets the instance the winning thread stored.
  @Override
  public ClipboardDao getClipboardDao() {
    if (_clipboardDao != null) {
      return _clipboardDao;
    } else {
      synchronized(this) {
        if(_clipboardDao == null) {
          _clipboardDao = new ClipboardDaoImpl(this);
        }
        return _clipboardDao;
      }
    }
  }

  // The declared type is BatterySaveDao, but the object built is a BatteryDaoImpl from the
  // app.data package.
  @Override
  public BatterySaveDao getBatterySaveDao() {
    if (_batterySaveDao != null) {
      return _batterySaveDao;
    } else {
      synchronized(this) {
        if(_batterySaveDao == null) {
          _batterySaveDao = new BatteryDaoImpl(this);
        }
        return _batterySaveDao;
      }
    }
  }

  // Builds one BatterySaverIgnoreDaoImpl on first call and shares it with every later caller.
  @Override
  public BatterySaverIgnoreDao getBatterySaverIgnoreDao() {
    if (_batterySaverIgnoreDao != null) {
      return _batterySaverIgnoreDao;
    } else {
      synchronized(this) {
        if(_batterySaverIgnoreDao == null) {
          _batterySaverIgnoreDao = new BatterySaverIgnoreDaoImpl(this);
        }
        return _batterySaverIgnoreDao;
      }
    }
  }

  // Returns the single CoolerDaoImpl for this database. No DAO is created until its getter is
  // first called.
  @Override
  public CoolerDao getCoolerDao() {
    if (_coolerDao != null) {
      return _coolerDao;
    } else {
      synchronized(this) {
        if(_coolerDao == null) {
          _coolerDao = new CoolerDaoImpl(this);
        }
        return _coolerDao;
      }
    }
  }

  // Same double-checked pattern, producing one ImageStructDaoImpl per database object.
  @Override
  public ImageStructDao getImageStructDao() {
    if (_imageStructDao != null) {
      return _imageStructDao;
    } else {
      synchronized(this) {
        if(_imageStructDao == null) {
          _imageStructDao = new ImageStructDaoImpl(this);
        }
        return _imageStructDao;
      }
    }
  }

  // Creates the MemoryBoostIgnoreDaoImpl under the lock only if no earlier caller has set the
  // field.
  @Override
  public MemoryBoostIgnoreDao getMemoryBoostIgnoreDao() {
    if (_memoryBoostIgnoreDao != null) {
      return _memoryBoostIgnoreDao;
    } else {
      synchronized(this) {
        if(_memoryBoostIgnoreDao == null) {
          _memoryBoostIgnoreDao = new MemoryBoostIgnoreDaoImpl(this);
        }
        return _memoryBoostIgnoreDao;
      }
    }
  }

  // The cached MemoryDao is returned without locking once set; only the first callers may briefly
  // take the lock.
  @Override
  public MemoryDao getMemoryDao() {
    if (_memoryDao != null) {
      return _memoryDao;
    } else {
      synchronized(this) {
        if(_memoryDao == null) {
          _memoryDao = new MemoryDaoImpl(this);
        }
        return _memoryDao;
      }
    }
  }

  // Builds the SuggestionDaoImpl lazily; later calls read only the volatile field.
  @Override
  public SuggestionDao getSuggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDaoImpl(this);
        }
        return _suggestionDao;
      }
    }
  }

  // One SecuredWifiDaoImpl per database object, built the first time any thread asks for it.
  @Override
  public SecuredWifiDao getSecuredWifiDao() {
    if (_securedWifiDao != null) {
      return _securedWifiDao;
    } else {
      synchronized(this) {
        if(_securedWifiDao == null) {
          _securedWifiDao = new SecuredWifiDaoImpl(this);
        }
        return _securedWifiDao;
      }
    }
  }

  // Both the field _ignoreFileDao and the IgnoreFileDaoImpl class serve the IgnoreFileCleanDao
  // type returned here.
  @Override
  public IgnoreFileCleanDao getIgnoreFileCleanDao() {
    if (_ignoreFileDao != null) {
      return _ignoreFileDao;
    } else {
      synchronized(this) {
        if(_ignoreFileDao == null) {
          _ignoreFileDao = new IgnoreFileDaoImpl(this);
        }
        return _ignoreFileDao;
      }
    }
  }

  // Returns the shared IntruderDaoImpl, creating it under the lock if the field is still null.
  @Override
  public IntruderDao getIntruderDao() {
    if (_intruderDao != null) {
      return _intruderDao;
    } else {
      synchronized(this) {
        if(_intruderDao == null) {
          _intruderDao = new IntruderDaoImpl(this);
        }
        return _intruderDao;
      }
    }
  }

  // Same pattern for DraroTorDao; the second null check stops a thread that waited on the lock
  // from replacing an existing instance.
  @Override
  public DraroTorDao getDraroTorDao() {
    if (_draroTorDao != null) {
      return _draroTorDao;
    } else {
      synchronized(this) {
        if(_draroTorDao == null) {
          _draroTorDao = new DraroTorDaoImpl(this);
        }
        return _draroTorDao;
      }
    }
  }

  // Last lazy getter; it builds a MidaFenBookmarkDaoImpl once and returns that same object on
  // every later call.
  @Override
  public MidaFenBookmarkDao getMidaFenBookmarkDao() {
    if (_midaFenBookmarkDao != null) {
      return _midaFenBookmarkDao;
    } else {
      synchronized(this) {
        if(_midaFenBookmarkDao == null) {
          _midaFenBookmarkDao = new MidaFenBookmarkDaoImpl(this);
        }
        return _midaFenBookmarkDao;
      }
    }
  }
}
