/*
 * Reads and writes `ignore_file_clean_table` rows as IgnoreFileCleanEntity objects through Room.
 * The constructor sets `db` and `insertion`, and every method depends on both. The suspend-style
 * methods hand a Callable to CoroutinesRoom.execute and return its result through the
 * Continuation. observeAll instead returns a LiveData that the invalidation tracker re-runs
 * whenever the table changes. Reads borrow a pooled RoomSQLiteQuery, map columns by name into
 * entities, and hand the query back to the pool.
 */
package app.clean;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.IgnoreFileCleanEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IgnoreFileDaoImpl implements IgnoreFileCleanDao {
    public final RoomDatabase db;
    /**
     * Shared by insert and reachable from outside; it compiles the INSERT from createQuery and
     * binds one entity per call.
     */
    public final EntityInsertionAdapter<IgnoreFileCleanEntity> insertion;

    public IgnoreFileDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<IgnoreFileCleanEntity>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an unsaved entity with id 0
                // never goes in as a literal key of 0, while an id such as 7 is inserted as 7. OR
                // ABORT makes a conflicting row fail the statement.
                return "INSERT OR ABORT INTO `ignore_file_clean_table` (`id`,`group_style`,`file_path`,`pkgName`,`size`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IgnoreFileCleanEntity value) {
                // Bind positions 1 to 5 follow the column list order in createQuery. Changing one
                // without the other shifts values into the wrong columns.
                statement.bindLong(1, value.getId());
                // Nullable string fields go through bindNull so the SQL value is NULL rather than
                // a string.
                if (value.getGroup() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGroup());
                }

                if (value.getFilePath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getFilePath());
                }

                if (value.getPkgName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPkgName());
                }

                statement.bindLong(5, value.getSize());
            }
        };
        new EntityDeletionOrUpdateAdapter<IgnoreFileCleanEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ignore_file_clean_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IgnoreFileCleanEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ignore_file_clean_table WHERE pkgName = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ignore_file_clean_table WHERE file_path = ?";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<IgnoreFileCleanEntity>> continuation) {
        String _sql = "SELECT * FROM ignore_file_clean_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets cancelling the calling coroutine abort the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        // The false argument runs the read without wrapping it in a transaction.
        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<List<IgnoreFileCleanEntity>>() {
            @Override
            public List<IgnoreFileCleanEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);

                try {
                    // Indices are resolved by column name once before the loop, so the mapping
                    // does not rely on the column order of SELECT *. A missing column throws here
                    // rather than misreading data.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_style");
                    int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    // Pre-sized to the row count. An empty table yields an empty list, not null.
                    List<IgnoreFileCleanEntity> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        // Constructor arguments are positional: id, group_style, file_path,
                        // pkgName, size. NULL text columns become null fields.
                        IgnoreFileCleanEntity entity = new IgnoreFileCleanEntity(
                            _cursor.getInt(_cursorIndexOfId),
                            _cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup),
                            _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath),
                            _cursor.isNull(_cursorIndexOfPkgName) ? null : _cursor.getString(_cursorIndexOfPkgName),
                            _cursor.getLong(_cursorIndexOfSize)
                        );
                        _result.add(entity);
                    }

                    return _result;
                } finally {
                    // Closes the cursor and returns the one-shot query to the pool whether mapping
                    // succeeded or threw. Unlike observeAll, this query is not run again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<IgnoreFileCleanEntity>> observeAll() {
        String _sql = "SELECT * FROM ignore_file_clean_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The tracker watches only `ignore_file_clean_table`. Any write to it re-runs the callable
        // and pushes a fresh list to active observers.
        return db.getInvalidationTracker()
            .createLiveData(new String[]{"ignore_file_clean_table"}, false, new Callable<List<IgnoreFileCleanEntity>>() {
                @Override
                public List<IgnoreFileCleanEntity> call() throws Exception {
                    // Each re-run opens a new cursor on the same `_statement`, which is why only
                    // the cursor is closed below.
                    Cursor _cursor = DBUtil.query(db, _statement, false, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group_style");
                        int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                        int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
                        int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                        List<IgnoreFileCleanEntity> _result = new ArrayList<>(_cursor.getCount());

                        while (_cursor.moveToNext()) {
                            IgnoreFileCleanEntity entity = new IgnoreFileCleanEntity(
                                _cursor.getInt(_cursorIndexOfId),
                                _cursor.isNull(_cursorIndexOfGroup) ? null : _cursor.getString(_cursorIndexOfGroup),
                                _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath),
                                _cursor.isNull(_cursorIndexOfPkgName) ? null : _cursor.getString(_cursorIndexOfPkgName),
                                _cursor.getLong(_cursorIndexOfSize)
                            );
                            _result.add(entity);
                        }

                        return _result;
                    } finally {
                        _cursor.close();
                    }
                }

                // The query is reused on every invalidation, so it is released only when the callable is collected.
                @Override
                public void finalize() {
                    _statement.release();
                }
            });
    }

    @Override
    public Object insert(IgnoreFileCleanEntity entity, Continuation<? super Unit> continuation) {
        // The true argument marks this as a write. The explicit transaction commits only if
        // insertion.insert returns normally; otherwise endTransaction rolls it back.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();

                try {
                    insertion.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPackageOrPath(List<String> packageNames, List<String> paths, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // The SQL text depends on both list sizes, so it is built per call. For
                // packageNames [a, b] and paths [p] it becomes "... pkgName in (?,?) OR file_path
                // in (?)", with a bound at 1, b at 2 and p at 3.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM ignore_file_clean_table WHERE pkgName in (");
                int _inputSize = packageNames.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(") OR file_path in (");
                StringUtil.appendPlaceholders(_stringBuilder, paths.size());
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // Compiled only after all placeholders are appended. The number of `?` marks must
                // equal the number of bindings made below.
                final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
                int _argIndex = 1;

                for (String _item : packageNames) {
                    // Null list elements bind NULL. A NULL in an IN list never equals a column
                    // value, so it matches no row.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }

                    ++_argIndex;
                }

                // Path arguments follow the package name arguments.
                _argIndex = 1 + _inputSize;

                for (String _item : paths) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }

                    ++_argIndex;
                }

                // Binding happens before the transaction opens. The delete commits only when
                // executeUpdateDelete returns without throwing.
                db.beginTransaction();

                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIgnoreFileClean(IgnoreFileCleanEntity entity, Continuation<? super Unit> continuation) {
        // A FunctionAdapter built from this DAO and the entity runs inside withTransaction.
        // Whatever it does through the database commits or rolls back as a unit.
        return RoomDatabaseKt.withTransaction(db, new FunctionAdapter(this, entity), continuation);
    }

    /**
     * Returns whether any row has the given pkgName. COUNT(*) > 0 yields one row holding 0 or 1.
     * For example, two matching rows give COUNT 2, the comparison gives 1, and the result is true.
     */
    public Object existsByPkgName(String pkgName, Continuation<? super Boolean> continuation) {
        String _sql = "SELECT COUNT(*) > 0 FROM ignore_file_clean_table WHERE pkgName = ?";
        // The argument count 1 matches the single `?`, and the value is bound before the query is
        // handed to the executor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, pkgName);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);
                // Stays null unless a row is read and its value is non-NULL. Callers receive a
                // nullable Boolean.
                Boolean _result = null;

                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }

                        if (_tmp != null) {
                            // Any non-zero integer maps to true, and 0 maps to false.
                            _result = _tmp != 0;
                        }
                    }
                } finally {
                    _cursor.close();
                    // Released in finally, so the pooled query goes back even if reading the
                    // cursor throws.
                    _statement.release();
                }

                return _result;
            }
        }, continuation);
    }

    public Object existsByFilePath(String filePath, Continuation<? super Boolean> continuation) {

        String _sql = "SELECT COUNT(*) > 0 FROM ignore_file_clean_table WHERE file_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, filePath);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor _cursor = DBUtil.query(db, _statement, false, null);
                Boolean _result = null;

                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }

                        if (_tmp != null) {
                            _result = _tmp != 0;
                        }
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return _result;
            }
        }, continuation);
    }
}
