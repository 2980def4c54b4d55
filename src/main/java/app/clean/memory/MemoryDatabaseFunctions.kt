/*
 * Records when each package's memory was last scanned, using the memory DAO. updateData replaces
 * any stored row for a process with one stamped with the current time. isScanned then treats that
 * row as fresh for two hours.
 */
package app.clean.memory

import app.data.MemoryBootsEntity
import app.process2.AppProcessInfo
import com.example.antivirus.applock.clean.database.DatabaseHelper

class MemoryDatabaseFunctions {

    companion object {
        /**
         * A timeScaned of -1 is rejected outright. Otherwise, a scan made 7,199,999 ms ago returns
         * true, and one made exactly 7,200,000 ms ago returns false.
         */
        suspend fun isScanned(pkgName: String): Boolean {
            val dao = DatabaseHelper.instance!!.getMemoryDao()
            val memoryEntity = dao.findByPackageName(pkgName)
            val currentTime = System.currentTimeMillis()
            // Counts as scanned only if the last scan was less than two hours ago
            return memoryEntity != null && memoryEntity.timeScaned != -1L && currentTime - memoryEntity.timeScaned < 7200000L
        }

        suspend fun updateData(processInfo: AppProcessInfo) {
            val dao = DatabaseHelper.instance!!.getMemoryDao()
            val lastTimeUse = System.currentTimeMillis()
            // An empty package name returns early, so no row is written under a blank key.
            if (processInfo.pkgName.length <= 0) return
            val pkgName = processInfo.pkgName
            val exists = dao.existsByPackageName(pkgName)
            // Deleting the old row before inserting the new one leaves a single row per package.
            if (exists) {
                val memory = dao.findByPackageName(pkgName)!!
                dao.delete(memory)
            }
            dao.insert(
                MemoryBootsEntity(
                    packageName = processInfo.pkgName,
                    appName = processInfo.appName,
                    isSysApp = processInfo.isSysApp,
                    isOwnerApp = processInfo.isOwnerApp,
                    timeScaned = lastTimeUse
                )
            )
        }
    }
}
