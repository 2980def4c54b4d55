/*
 * isEnabled returns false for every database, and execSql throws UnsupportedOperationException
 * without touching its arguments.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseCompat {
    @JvmStatic
    fun isEnabled(database: SupportSQLiteDatabase): Boolean {
        return false
    }

    @JvmStatic
    fun execSql(
        database: SupportSQLiteDatabase,
        sql: String,
        bindArgs: Array<Any?>
    ) {
        throw UnsupportedOperationException()
    }
}
