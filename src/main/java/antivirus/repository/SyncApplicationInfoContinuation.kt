/*
 * Brings the stored tables in line with the installed non-system apps. It first collects package
 * name, version and source directory for each app. It then deletes app_info rows and ignore-list
 * rows for packages outside that list, each in its own write transaction. Finally it runs
 * updateApplicationInfo for every collected app concurrently on Dispatchers.IO. Because of
 * coroutineScope, the function returns only after every update finishes, and one failure cancels
 * the rest.
 */
package antivirus.repository

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.room.CoroutinesRoom
import com.garterix.antivirus.sdk.dao.AppInfoDaoImpl
import com.garterix.antivirus.sdk.dao.DeleteNotInCallable
import com.garterix.antivirus.sdk.dao.DeleteNotInListTask
import entity.AntiAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.ignorelist.IgnoreRiskDaoImpl

internal suspend fun AntiAppRepository.syncApplicationInfo() = coroutineScope {
    ////// We need filter out from Application Info.
    val installInfos = packageManager.run {
        getInstalledApplications(0)
            .mapNotNull { applicationInfo ->
                if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    return@mapNotNull null
                }

                val sourceDir = applicationInfo.sourceDir
                // An app removed between the listing and this lookup throws NameNotFoundException
                // and is dropped from the list.
                try {
                    val packageInfo = getPackageInfo(applicationInfo.packageName, 0)

                    @Suppress("DEPRECATION")
                    AntiAppInfo(
                        packageName = applicationInfo.packageName,
                        versionCode = packageInfo.versionCode,
                        versionName = packageInfo.versionName.orEmpty(),
                        sourceDir = sourceDir
                    )
                } catch (exception: PackageManager.NameNotFoundException) {
                    exception.printStackTrace()
                    null
                }
            }
    }

    val packupgrade = installInfos.map { it.packageName }

    // We only keep installInfo exists in database.
    val appDaoImpl = appDao as AppInfoDaoImpl
    // Both deletions complete before any update starts.
    CoroutinesRoom.execute(appDaoImpl.database, true, DeleteNotInCallable(appDaoImpl, packupgrade))
    val ignoreRiskDaoImpl = ignoreRiskDao as IgnoreRiskDaoImpl
    CoroutinesRoom.execute(ignoreRiskDaoImpl.database, true, DeleteNotInListTask(ignoreRiskDaoImpl, packupgrade))

    // awaitAll rethrows the first failure among the updates.
    installInfos.map {
        async(Dispatchers.IO) {
            updateApplicationInfo(it)
        }
    }.awaitAll()
}
