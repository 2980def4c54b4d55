/*
 * Reconciles the stored record for one package after a change. It reads the package's current
 * version and source directory from PackageManager. If that succeeds and isChanged reports a
 * difference from the stored row, the info goes to insertNewApplication. If the package cannot be
 * found, its app_info row is deleted in a write transaction.
 */
package antivirus.repository

import android.content.pm.PackageManager
import androidx.room.CoroutinesRoom
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl
import com.garterix.antivirus.sdk.dao.DeleteAppInfoCallable
import entity.AntiAppInfo
import logging.log

internal suspend fun AntiAppRepository.onPackageChanged(packageName: String) {
    val oldInfo = appDao.getAppInfo(packageName)

    // A NameNotFoundException makes newInfo null, which selects the delete branch below.
    val newInfo = try {
        packageManager.getApplicationInfo(packageName, 0).run {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)

            @Suppress("DEPRECATION")
            AntiAppInfo(
                packageName = packageName,
                versionCode = packageInfo.versionCode,
                versionName = packageInfo.versionName.orEmpty(),
                sourceDir = sourceDir
            )
        }
    } catch (exception: PackageManager.NameNotFoundException) {
        exception.printStackTrace()
        null
    }

    // Chance exists that the package is uninstalled before scanning. In this case its info should
    // be removed.
    if (newInfo != null) {
        // Update with new virus info.
        if (isChanged(oldInfo, newInfo)) {
            insertNewApplication(newInfo)
        }
    } else {
        log(message = "Remove : $packageName")
        val dao = appDao as AppInfoDaoImpl
        CoroutinesRoom.execute(dao.database, true, DeleteAppInfoCallable(dao, packageName))
    }
}
