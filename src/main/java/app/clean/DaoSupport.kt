package app.clean

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.Callable

/**
 * What Room's compiler would put into each *DaoImpl of the main database (the build runs no
 * annotation processor): reads mapped row by row, writes in a transaction so the invalidation
 * tracker refreshes observed LiveData, and "?" lists for IN clauses.
 */
internal class DaoSupport(private val db: RoomDatabase) {

    fun <T> listNow(sql: String, args: Array<out Any?>, row: (Cursor) -> T): List<T> =
        db.query(SimpleSQLiteQuery(sql, args)).use { c ->
            val result = ArrayList<T>(c.count)
            while (c.moveToNext()) result.add(row(c))
            result
        }

    suspend fun <T> list(sql: String, vararg args: Any?, row: (Cursor) -> T): List<T> =
        CoroutinesRoom.execute(db, false, Callable { listNow(sql, args, row) })

    suspend fun <T> first(sql: String, vararg args: Any?, row: (Cursor) -> T): T? = list(sql, *args, row = row).firstOrNull()

    fun <T> live(table: String, sql: String, vararg args: Any?, row: (Cursor) -> T): LiveData<List<T>> =
        db.invalidationTracker.createLiveData(arrayOf(table), false, Callable { listNow(sql, args, row) })

    /** Runs one INSERT (returns the row id) or UPDATE/DELETE (returns the rows changed). */
    fun writeNow(sql: String, args: Array<out Any?>): Long = db.runInTransaction(Callable {
        db.compileStatement(sql).use { statement ->
            SimpleSQLiteQuery.bind(statement, args)
            if (sql.startsWith("INSERT")) statement.executeInsert() else statement.executeUpdateDelete().toLong()
        }
    })

    suspend fun write(sql: String, vararg args: Any?): Long = CoroutinesRoom.execute(db, true, Callable { writeNow(sql, args) })

    suspend fun writeEach(sql: String, rows: List<Array<out Any?>>) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction { rows.forEach { writeNow(sql, it) } } })
    }

    companion object {
        fun marks(n: Int) = List(n) { "?" }.joinToString(",")
        fun Cursor.str(name: String): String = getString(getColumnIndexOrThrow(name))
        fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))
        fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))
    }
}
