/*
 * Stores and reads cooler_table rows holding a package name, app name, two nullable flags
 * (isSysApp, isOwnerApp) and a last scan time, through Room, and matches rows by packageName. The
 * flags become integer columns on write and turn back into Boolean on read, with NULL kept as null
 * both ways. Keyed lookups and the existence check are suspending reads that take a pooled query
 * and release it once the cursor closes. insert and delete wrap the constructor-built adapters in
 * an explicit transaction. getAll returns LiveData that re-queries whenever cooler_table changes
 * and releases its query only when its callable is finalized.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CoolerDaoImpl implements CoolerDao {
   /**
    * The adapters and every query share this database, so writes here invalidate the LiveData from
    * getAll.
    */
   public final RoomDatabase database;
   /**
    * Compiled once here and reused by every insert call for the INSERT OR REPLACE statement below.
    */
   public final EntityInsertionAdapter<TallaRixEntity> insertAdapter;
   /**
    * Despite its type, its statement is a DELETE matching only packageName, so only that field of
    * the entity matters to delete.
    */
   public final EntityDeletionOrUpdateAdapter<TallaRixEntity> updateAdapter;

   public CoolerDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<TallaRixEntity>(database) {
         @Override
         public String createQuery() {
            // OR REPLACE turns a clash on a unique or primary key into replacing the existing row,
            // so insert never fails on a duplicate key.
            return "INSERT OR REPLACE INTO `cooler_table` (`packageName`,`appName`,`isSysApp`,`isOwnerApp`,`lastTimeScaned`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TallaRixEntity entity) {
            // Bind positions follow the column list: 1 packageName, 2 appName, 3 isSysApp, 4
            // isOwnerApp, 5 lastTimeScaned.
            if (entity.getPackageName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getPackageName());
            }

            if (entity.getAppName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAppName());
            }

            // Booleans are stored as 1/0, null stays null
            Integer _tmp = entity.isSysApp() == null ? null : (entity.isSysApp() ? 1 : 0);
            // isSysApp() is called twice in the line above, once to test for null and once to
            // unbox, so a null flag never reaches the unboxing.
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)_tmp);
            }

            // The same integer holder is reused for the second flag, which goes to position 4.
            _tmp = entity.isOwnerApp() == null ? null : (entity.isOwnerApp() ? 1 : 0);
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)_tmp);
            }

            // The scan time is a primitive long, so it has no null branch.
            statement.bindLong(5, entity.getTimeScaned());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<TallaRixEntity>(database) {
         @Override
         public String createQuery() {
            // A null package name binds NULL, and packageName = NULL matches no row in SQL, so
            // such an entity deletes nothing.
            return "DELETE FROM `cooler_table` WHERE `packageName` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TallaRixEntity entity) {
            if (entity.getPackageName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getPackageName());
            }

         }
      };
      // Update adapter; created but not kept
      new EntityDeletionOrUpdateAdapter<TallaRixEntity>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `cooler_table` SET `packageName` = ?,`appName` = ?,`isSysApp` = ?,`isOwnerApp` = ?,`lastTimeScaned` = ? WHERE `packageName` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, TallaRixEntity entity) {
            if (entity.getPackageName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getPackageName());
            }

            if (entity.getAppName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getAppName());
            }

            Integer _tmp = entity.isSysApp() == null ? null : (entity.isSysApp() ? 1 : 0);
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)_tmp);
            }

            _tmp = entity.isOwnerApp() == null ? null : (entity.isOwnerApp() ? 1 : 0);
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)_tmp);
            }

            statement.bindLong(5, entity.getTimeScaned());
            // Position 6 is the WHERE key and is filled from the same package name as position 1,
            // so the row is matched by its current name only.
            if (entity.getPackageName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getPackageName());
            }

         }
      };
   }

   @Override
   public Object findByPackageName(String packageName, Continuation<? super TallaRixEntity> continuation) {
      // The query comes from Room's pool with one argument slot and is released in the finally
      // below.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM cooler_table WHERE packageName=?", 1);
      if (packageName == null) {
         sqlQuery.bindNull(1);
      } else {
         sqlQuery.bindString(1, packageName);
      }

      // Cancelling the calling coroutine triggers this signal, which lets CoroutinesRoom stop the
      // query.
      CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      // The return value is either the entity (null when nothing matches) or the marker Kotlin
      // uses for a suspended call.
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<TallaRixEntity>() {
         @Override
         public TallaRixEntity call() throws Exception {
            TallaRixEntity result = null;
            Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);

            try {
               // Looking up all five columns before reading means a missing column throws before
               // any entity is created.
               int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
               int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
               int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
               int _cursorIndexOfIsOwnerApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnerApp");
               int _cursorIndexOfLastTimeScaned = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeScaned");
               // Only the first matching row is turned into an entity.
               if (_cursor.moveToFirst()) {
                  String _tmpPackageName;
                  if (_cursor.isNull(_cursorIndexOfPackageName)) {
                     _tmpPackageName = null;
                  } else {
                     _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                  }

                  String _tmpAppName;
                  if (_cursor.isNull(_cursorIndexOfAppName)) {
                     _tmpAppName = null;
                  } else {
                     _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                  }

                  Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsSysApp)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsSysApp);
                  }

                  // Any non-zero integer reads as true: a stored 1 or 2 gives true, 0 gives false,
                  // and NULL gives null, mirroring how the adapters write the flags.
                  Boolean _tmpIsSysApp = _tmp == null ? null : _tmp != 0;
                  if (_cursor.isNull(_cursorIndexOfIsOwnerApp)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsOwnerApp);
                  }

                  Boolean _tmpIsOwnerApp = _tmp == null ? null : _tmp != 0;
                  // lastTimeScaned is read as a plain long, with no null branch.
                  long _tmpLastTimeScaned = _cursor.getLong(_cursorIndexOfLastTimeScaned);
                  result = new TallaRixEntity(_tmpPackageName, _tmpAppName, _tmpIsSysApp, _tmpIsOwnerApp, _tmpLastTimeScaned);
               }

               return result;
            } finally {
               // Runs on success and on failure alike, so neither the cursor nor the pooled query
               // is left open.
               _cursor.close();
               sqlQuery.release();
            }
         }
      }, continuation);
   }

   @Override
   public Object existsByPackageName(String packageName, Continuation<? super Boolean> continuation) {
      // The comparison yields 1 or 0 in a single row: one match gives COUNT 1, 1 > 0 is 1, read as
      // true.
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM cooler_table WHERE packageName =?", 1);
      if (packageName == null) {
         sqlQuery.bindNull(1);
      } else {
         sqlQuery.bindString(1, packageName);
      }

      CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            Boolean result = null;
            Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);

            try {
               if (_cursor.moveToFirst()) {
                  Integer _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(0);
                  }

                  // The result stays null only if the cursor had no row or a NULL value, which
                  // this aggregate does not produce.
                  if (_tmp != null) {
                     result = _tmp != 0;
                  }
               }

               return result;
            } finally {
               _cursor.close();
               sqlQuery.release();
            }
         }
      }, continuation);
   }

   @Override
   public Object insert(TallaRixEntity entity, Continuation<? super Long> continuation) {
      // The insert runs in a write context with its own transaction, so a failed insert leaves the
      // table unchanged.
      return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            database.beginTransaction();

            long rowId;
            try {
               // Returns the SQLite rowid of the inserted row.
               long _result = insertAdapter.insertAndReturnId(entity);
               // Without this call before endTransaction, the insert would be rolled back.
               database.setTransactionSuccessful();
               rowId = _result;
            } finally {
               database.endTransaction();
            }

            return rowId;
         }
      }, continuation);
   }

   @Override
   public LiveData<List<TallaRixEntity>> getAll() {
      RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM cooler_table", 0);
      // Only changes to cooler_table re-run the callable; false means the query is not wrapped in
      // a transaction.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"cooler_table"}, false, new Callable<List<TallaRixEntity>>() {
         @Override
         public List<TallaRixEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(database, sqlQuery, false, null);

            ArrayList _result;
            try {
               int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
               int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
               int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
               int _cursorIndexOfIsOwnerApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnerApp");
               int _cursorIndexOfLastTimeScaned = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeScaned");
               // Sized to the row count up front; an empty table gives an empty list.
               _result = new ArrayList(_cursor.getCount());

               // The cursor starts before the first row, so every row is visited in the order
               // SQLite returns them, since the query has no ORDER BY.
               while(_cursor.moveToNext()) {
                  String _tmpPackageName;
                  if (_cursor.isNull(_cursorIndexOfPackageName)) {
                     _tmpPackageName = null;
                  } else {
                     _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                  }

                  String _tmpAppName;
                  if (_cursor.isNull(_cursorIndexOfAppName)) {
                     _tmpAppName = null;
                  } else {
                     _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                  }

                  Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfIsSysApp)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsSysApp);
                  }

                  // Both flags share one holder, which is read again for isOwnerApp below.
                  Boolean _tmpIsSysApp = _tmp == null ? null : _tmp != 0;
                  if (_cursor.isNull(_cursorIndexOfIsOwnerApp)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfIsOwnerApp);
                  }

                  Boolean _tmpIsOwnerApp = _tmp == null ? null : _tmp != 0;
                  long _tmpLastTimeScaned = _cursor.getLong(_cursorIndexOfLastTimeScaned);
                  TallaRixEntity _item = new TallaRixEntity(_tmpPackageName, _tmpAppName, _tmpIsSysApp, _tmpIsOwnerApp, _tmpLastTimeScaned);
                  _result.add(_item);
               }
            } finally {
               // The query is kept because each invalidation runs it again; only the cursor is
               // closed.
               _cursor.close();
            }

            return _result;
         }

         // The pooled query is released only when the callable is finalized, after LiveData no
         // longer needs it.
         @Override
         public void finalize() {
            sqlQuery.release();
         }
      });
   }

   @Override
   public Object delete(TallaRixEntity entity, Continuation<? super kotlin.Unit> continuation) {
      // true requests a write context, and the body opens its own transaction around the delete.
      return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
         @Override
         public kotlin.Unit call() throws Exception {
            database.beginTransaction();

            kotlin.Unit result;
            try {
               // The count of deleted rows is discarded, so deleting an absent package completes
               // normally.
               updateAdapter.handle(entity);
               database.setTransactionSuccessful();
               result = kotlin.Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }

            return result;
         }
      }, continuation);
   }
}
