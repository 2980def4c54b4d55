/*
 * Reads every app_info row that has a non-null virus_name which is not blank after trimming
 * spaces, and whose ignore_virus is not 1. It first waits for the repository's initial load. Each
 * row is mapped column by column into an AntiAppInfo, and the list is converted with toInfoList.
 * The query runs as a blocking Room query on the DAO's database.
 */
package antivirus.repository

import androidx.room.RoomSQLiteQuery
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl
import entity.AntiAppInfo
import app.antivirus.model.AntiVirusInfo

/**
 * Returns all infected apps that are not ignored as a list.
 */
suspend fun AntiAppRepository.allVirusInfo(): List<AntiVirusInfo> {
    // Suspends until the initial load completes, so rows written by that load are included.
    initialLoad.await()

    val dao = appDao as AppInfoDaoImpl
    // Takes no bind arguments; the pooled query must be handed back with release, which happens in
    // the finally block.
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM app_info WHERE virus_name IS NOT NULL AND TRIM(virus_name,' ') != '' AND ignore_virus != 1",
        0
    )
    dao.database.assertNotSuspendingTransaction()
    val cursor = dao.database.query(query, null)
    val list = try {
        // A missing column throws here, and the finally block still closes the cursor and releases
        // the query.
        val packageNameIndex = cursor.getColumnIndexOrThrow("package_name")
        val versionCodeIndex = cursor.getColumnIndexOrThrow("version_code")
        val versionNameIndex = cursor.getColumnIndexOrThrow("version_name")
        val md5Index = cursor.getColumnIndexOrThrow("md5")
        val sha256Index = cursor.getColumnIndexOrThrow("sha256")
        val virusNameIndex = cursor.getColumnIndexOrThrow("virus_name")
        val serverVersionIndex = cursor.getColumnIndexOrThrow("server_version")
        val ignoreVirusIndex = cursor.getColumnIndexOrThrow("ignore_virus")
        val sourceDirIndex = cursor.getColumnIndexOrThrow("source_dir")
        // Sized to the row count so the list does not grow while filling.
        val result = ArrayList<AntiAppInfo>(cursor.count)
        while (cursor.moveToNext()) {
            // ignore_virus is read as an int and any nonzero value becomes true; for example, a
            // stored 2 passes the SQL filter (2 != 1) and maps to true.
            result.add(
                AntiAppInfo(
                    cursor.getString(packageNameIndex),
                    cursor.getInt(versionCodeIndex),
                    cursor.getString(versionNameIndex),
                    cursor.getString(md5Index),
                    cursor.getString(sha256Index),
                    cursor.getString(virusNameIndex),
                    cursor.getInt(serverVersionIndex),
                    cursor.getInt(ignoreVirusIndex) != 0,
                    cursor.getString(sourceDirIndex)
                )
            )
        }
        result
    } finally {
        // Runs on success and on any exception thrown while mapping.
        cursor.close()
        query.release()
    }

    // Conversion happens after the cursor is closed, so toInfoList works only on the copied list.
    return toInfoList(list)
}
