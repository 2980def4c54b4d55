/*
 * Waits for the initial load, then returns virus_name from the first app_info row matching the
 * package, or null when no row matches or the column is null.
 */
package antivirus.repository

import androidx.room.RoomSQLiteQuery
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl

suspend fun AntiAppRepository.virusNameOf(packageName: String?): String? {
    // Wait initial load.
    initialLoad.await()

    val dao = appDao as AppInfoDaoImpl
    val query = RoomSQLiteQuery.acquire("SELECT virus_name FROM app_info WHERE package_name=?", 1)
    // A null packageName binds SQL NULL, and package_name=NULL is never true in SQL, so a null
    // argument always yields null.
    if (packageName == null) {
        query.bindNull(1)
    } else {
        query.bindString(1, packageName)
    }
    dao.database.assertNotSuspendingTransaction()
    val cursor = dao.database.query(query, null)
    try {
        return if (cursor.moveToFirst()) cursor.getString(0) else null
    } finally {
        cursor.close()
        query.release()
    }
}
