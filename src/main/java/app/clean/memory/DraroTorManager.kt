/*
 * Deletes DraroTorInfo rows by id, sending the ids to deleteByIds in batches of at most 500.
 */
package app.clean.memory

import app.model.DraroTorInfo
import com.example.antivirus.applock.clean.database.DatabaseHelper

class DraroTorManager {
    companion object {
        // Deletes in chunks of 500 ids per query
        suspend fun deleteNotifications(notiLockList: List<DraroTorInfo>) {
            val ids = notiLockList.map { it.id }
            val iterations = ids.size / 500
            // With 1000 ids, iterations is 2, so i runs 0..2; the third slice is empty and the
            // size check skips it.
            for (i in 0..iterations) {
                val start = i * 500
                val end = Math.min(
                    (i + 1) * 500, ids.size
                )
                if (end - start > 0) {
                    DatabaseHelper.instance!!.getDraroTorDao().deleteByIds(ids.subList(start, end))
                }
            }
        }
    }
}
