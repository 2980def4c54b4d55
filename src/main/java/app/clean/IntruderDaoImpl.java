/*
 * Stores and reads IntruderEntity rows (id, pkgName, image, time) in `intruder_table` through
 * Room. insert returns the new row id. Two shared statements delete every row or the rows whose
 * image equals a given value. findAll returns a LiveData, newest first, that Room re-queries
 * whenever the table changes. Each write runs on Room's coroutine executor inside an explicit
 * transaction that commits only when the statement returns normally.
 */
package app.clean;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.IntruderEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IntruderDaoImpl implements IntruderDao {
    public final RoomDatabase db;
    /**
     * Compiles the INSERT from createQuery and binds one entity per call.
     */
    public final EntityInsertionAdapter<IntruderEntity> insertion;
    /**
     * SharedSQLiteStatement compiles its SQL once and reuses it. Each acquire must be paired with
     * a release on the same object.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByImageStatement;

    public IntruderDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<IntruderEntity>(db) {
            @Override
            public String createQuery() {
                // The id placeholder has no nullif, so a null id is bound as NULL while any
                // non-null id, including 0, is inserted as given.
                return "INSERT OR ABORT INTO `intruder_table` (`id`,`pkgName`,`image`,`time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IntruderEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer id is unboxed and widened to long for binding.
                    statement.bindLong(1, value.getId().intValue());
                }

                if (value.getPkgName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPkgName());
                }

                if (value.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getImage());
                }

                // time is bound without a null check, unlike the id and string fields.
                statement.bindLong(4, value.getTime());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM intruder_table";
            }
        };
        this.deleteByImageStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM intruder_table WHERE image=?";
            }
        };
    }

    @Override
    public Object deleteByImagePath(String imagePath, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared compiled statement is taken and re-bound on every call, so the image
                // value from an earlier call does not carry over.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteByImageStatement.acquire();

                // A null path binds NULL. `image=NULL` is never true in SQL, so no row is deleted
                // in that case.
                if (imagePath == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, imagePath);
                }

                db.beginTransaction();

                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Released after endTransaction in finally, so the shared statement is
                    // returned even when the delete throws.
                    deleteByImageStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(IntruderEntity entity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                db.beginTransaction();

                try {
                    // insertAndReturnId executes the INSERT and returns the row id the database
                    // assigned. The id reaches the caller only after the transaction is marked
                    // successful.
                    long _result = insertion.insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts and released in finally after it ends.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                db.beginTransaction();

                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<IntruderEntity>> findAll() {
        // Sorted by time descending, so rows with times 100, 300 and 200 come back as 300, 200,
        // 100.
        String _sql = "SELECT * FROM intruder_table ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return db.getInvalidationTracker()
            .createLiveData(new String[]{"intruder_table"}, false, new Callable<List<IntruderEntity>>() {
                @Override
                public List<IntruderEntity> call() throws Exception {
                    // Each re-run opens a new cursor on the same `_statement`, so only the cursor
                    // is closed after mapping.
                    Cursor _cursor = DBUtil.query(db, _statement, false, null);

                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
                        int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                        List<IntruderEntity> _result = new ArrayList<>(_cursor.getCount());

                        while (_cursor.moveToNext()) {
                            // id is read as a nullable Integer because the entity stores it boxed.
                            // A NULL id column yields a null id rather than 0.
                            IntruderEntity entity = new IntruderEntity(
                                _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)),
                                _cursor.isNull(_cursorIndexOfPkgName) ? null : _cursor.getString(_cursorIndexOfPkgName),
                                _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage),
                                _cursor.getLong(_cursorIndexOfTime)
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
}
