/*
 * Room data access for process_info_table rows mapped to ProcessInfoEntity, covering lookup by
 * package name and insert-or-replace. Both methods run through CoroutinesRoom.execute, so callers
 * suspend on the given Continuation instead of blocking. The stored insertionAdapter holds the
 * only SQL used for writes. Column order in its binds must match the column list in its query.
 */
package db.process;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.process.ProcessInfoEntity;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class ProcessInfoDaoImpl implements ProcessInfoDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<ProcessInfoEntity> insertionAdapter;

	public ProcessInfoDaoImpl(RoomDatabase __db) {
		this.database = __db;
		// INSERT OR REPLACE means a row that collides on a uniqueness constraint is deleted and
		// replaced rather than causing a failure.
		this.insertionAdapter = new EntityInsertionAdapter<ProcessInfoEntity>(__db) {
			public final void bind(SupportSQLiteStatement supportSQLiteStatement, ProcessInfoEntity value) {
				ProcessInfoEntity processInfoEntity = value;
				// A null package name is bound as SQL NULL, not as an empty string.
				if (processInfoEntity.pkgName == null) {
					supportSQLiteStatement.bindNull(1);
				} else {
					supportSQLiteStatement.bindString(1, processInfoEntity.pkgName);
				}
				// SQLite has no boolean type, so stopped is stored in isStop as 1 or 0.
				supportSQLiteStatement.bindLong(2, processInfoEntity.stopped ? 1L : 0L);
				// Placeholder 3 takes lastTimeUsed as a plain long.
				supportSQLiteStatement.bindLong(3, processInfoEntity.lastTimeUsed);
			}

			public final String createQuery() {
				return "INSERT OR REPLACE INTO `process_info_table` (`pkgName`,`isStop`,`lastTimeUsed`) VALUES (?,?,?)";
			}
		};
		new EntityInsertionAdapter<ProcessInfoEntity>(__db) {
			public final void bind(SupportSQLiteStatement supportSQLiteStatement, ProcessInfoEntity value) {
				ProcessInfoEntity processInfoEntity = value;
				if (processInfoEntity.pkgName == null) {
					supportSQLiteStatement.bindNull(1);
				} else {
					supportSQLiteStatement.bindString(1, processInfoEntity.pkgName);
				}
				supportSQLiteStatement.bindLong(2, processInfoEntity.stopped ? 1L : 0L);
				supportSQLiteStatement.bindLong(3, processInfoEntity.lastTimeUsed);
			}

			public final String createQuery() {
				return "INSERT OR ABORT INTO `process_info_table` (`pkgName`,`isStop`,`lastTimeUsed`) VALUES (?,?,?)";
			}
		};
		new SharedSQLiteStatement(__db) {
			public final String createQuery() {
				return "DELETE FROM process_info_table WHERE pkgName =?";
			}
		};
	}

	@Override // db.process.ProcessInfoDao
	public final Object getProcessInfo(String pkgName, Continuation<? super ProcessInfoEntity> continuation) {
		// A pooled query with one placeholder; it must be released after use, which the finally
		// below does.
		final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM process_info_table WHERE pkgName=?", 1);
		if (pkgName == null) {
			acquire.bindNull(1);
		} else {
			acquire.bindString(1, pkgName);
		}
		// Lets cancelling the calling coroutine abort the running query.
		final CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
		// false runs the read outside a transaction.
		return CoroutinesRoom.execute(this.database, false, createCancellationSignal, new Callable<ProcessInfoEntity>() {
			public final ProcessInfoEntity call() throws Exception {
				Cursor cursor = DBUtil.query(ProcessInfoDaoImpl.this.database, acquire, false, null);
				try {
					// Columns are looked up by name, so SELECT * keeps working if the table's
					// column order changes; a missing column throws.
					int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
					int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "isStop");
					int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "lastTimeUsed");
					ProcessInfoEntity processInfoEntity = null;
					String string = null;
					// An empty result skips this block and returns null. Only the first row is
					// read if several match.
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(columnIndexOrThrow)) {
							string = cursor.getString(columnIndexOrThrow);
						}
						// Any nonzero isStop reads as true, matching the 1/0 written by the binds.
						boolean z = cursor.getInt(columnIndexOrThrow2) != 0;
						long j = cursor.getLong(columnIndexOrThrow3);
						processInfoEntity = new ProcessInfoEntity(string, z, j);
					}
					return processInfoEntity;
				} finally {
					// Closing the cursor and releasing the query happen even if reading a column
					// throws.
					cursor.close();
					acquire.release();
				}
			}
		}, continuation);
	}

	@Override // db.process.ProcessInfoDao
	public final Object insert(final ProcessInfoEntity entity, Continuation<? super Long> continuation) {
		// true makes Room run this callable in a transaction-capable context.
		return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
			public final Long call() throws Exception {
				ProcessInfoDaoImpl.this.database.beginTransaction();
				try {
					long insertAndReturnId = ProcessInfoDaoImpl.this.insertionAdapter.insertAndReturnId(entity);
					// Marks the transaction to commit; if insertAndReturnId throws, this is
					// skipped and endTransaction rolls back.
					ProcessInfoDaoImpl.this.database.setTransactionSuccessful();
					// The row id returned by the insert, boxed for the suspending caller.
					return Long.valueOf(insertAndReturnId);
				} finally {
					ProcessInfoDaoImpl.this.database.endTransaction();
				}
			}
		}, continuation);
	}
}
