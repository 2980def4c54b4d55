/*
 * Stores per-package scan timestamps through the cooler DAO, like the battery-save functions, but
 * also keeps process details from AppProcessInfo. updateData replaces a package's row with one
 * stamped now. isScanned reads that stamp back.
 */
package app.clean.memory

import app.data.TallaRixEntity
import app.process2.AppProcessInfo
import com.example.antivirus.applock.clean.database.DatabaseHelper

/**
 * This is an object rather than a companion, so calls go straight through
 * TallaRixDatabaseFunctions.
 */
object TallaRixDatabaseFunctions  {


    /**
     * False for an unknown package or a -1 timestamp. Otherwise true while fewer than 7,200,000 ms
     * have passed since timeScaned.
     */
    suspend fun isScanned(pkgName: String): Boolean {
        // Throws NullPointerException if DatabaseHelper.instance has not been set.
        val dao = DatabaseHelper.instance!!.getCoolerDao()
        return dao.findByPackageName(pkgName)?.let {
            val timeNow = System.currentTimeMillis()
            // A scan result stays valid for two hours
            if (it.timeScaned != -1L) {
                (timeNow - it.timeScaned) < 2 * 60 * 60 * 1000
            } else false
        } ?: false
    }


    suspend fun updateData(data: AppProcessInfo) {
        val dao = DatabaseHelper.instance!!.getCoolerDao()
        val time = System.currentTimeMillis()
        // An empty package name stores nothing.
        if (data.pkgName.length > 0) {
            // Because the row is deleted and rebuilt, appName, isSysApp and isOwnerApp are
            // overwritten together with timeScaned.
            if (dao.existsByPackageName(data.pkgName)) {
                dao.delete(dao.findByPackageName(data.pkgName)!!)
            }
            dao.insert(
                TallaRixEntity(
                    packageName = data.pkgName,
                    appName = data.appName,
                    isSysApp = data.isSysApp,
                    isOwnerApp = data.isOwnerApp,
                    timeScaned = time
                )
            )
        }
    }


}
