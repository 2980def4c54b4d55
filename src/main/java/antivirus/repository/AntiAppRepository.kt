/*
 * Keeps a database of installed apps with their versions and file digests, and serves it to
 * callers. Construction starts a background load on the shared scope and the IO dispatcher, then
 * registers a receiver for package broadcasts. Broadcasts that arrive while that load is still
 * running are dropped, not queued. Reads wait for the load to finish, and each newly inserted
 * record is handed to the listener on the main thread.
 */
package antivirus.repository

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import entity.AntiAppInfo
import app.antivirus.model.AntiVirusInfo
import app.ignorelist.AntiAppDao
import app.ignorelist.IgnoreRiskDao
import app.scope.SharedScope
import com.garterix.antivirus.sdk.dao.AntiAppDatabase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import hashing.computeDigestsForPath
import logging.log

class AntiAppRepository(
    context: Context,
    database: AntiAppDatabase,
    private val listener: (AntiAppInfo) -> Unit
) {
    internal val packageManager: PackageManager = context.packageManager
    internal val appDao: AntiAppDao = database.antiAppDao()
    internal val ignoreRiskDao: IgnoreRiskDao = database.ignoreRiskDao()

    /**
     * Started during construction; getAllAppInfo and getAllIgnoreRiskInfo await it, so their reads
     * come after the initial sync.
     */
    internal val initialLoad: Deferred<Any> = SharedScope.instance.async(context = Dispatchers.IO) {
        coroutineScope {
            syncApplicationInfo()
        }
    }

    init {
        context.registerReceiver(
            PackageChangeReceiver { packageName ->
                // Package changes are only handled once the initial load has finished
                if (!initialLoad.isActive)
                    // Each accepted event gets its own IO coroutine, so work for several packages
                    // may overlap.
                    SharedScope.instance.launch(context = Dispatchers.IO) {
                        onPackageChanged(packageName)
                    }
            },
            IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_INSTALL)
                addAction(Intent.ACTION_PACKAGE_CHANGED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package URI as their data, so without this scheme the
                // filter would not match them.
                addDataScheme("package")
            })
    }

    /**
     * Returns true when there is no stored record, when the version code or name differs, or when
     * either stored digest is empty; for example, an unchanged version 5 with an empty stored md5
     * still returns true.
     */
    internal fun isChanged(old: AntiAppInfo?, current: AntiAppInfo): Boolean {
        if (old == null) {
            return true
        }
        return old.versionCode != current.versionCode
                || old.versionName != current.versionName
                || old.md5.isEmpty()
                || old.sha256.isEmpty()
    }

    /**
     * Keeps the order and size of the input, copying only the package name and virus name into
     * each entry.
     */
    fun toInfoList(list: List<AntiAppInfo>): List<AntiVirusInfo> {
        val newList = ArrayList<AntiVirusInfo>(list.count())
        list.forEach { appInfo ->
            newList += AntiVirusInfo(appInfo.packageName, appInfo.virusName)
        }
        return newList
    }

    suspend fun insertNewApplication(anti: AntiAppInfo) {
        // When this is null, it is still logged, and then the method returns without inserting or
        // notifying.
        val digests = computeDigestsForPath(anti.sourceDir)
        log(message = "New Application : ${anti.packageName}, md5 = ${digests?.md5}, sha256 = ${digests?.sha256}")
        digests ?: return
        val newAnti = AntiAppInfo(
            packageName = anti.packageName,
            versionCode = anti.versionCode,
            versionName = anti.versionName,
            md5 = digests.md5,
            sha256 = digests.sha256,
            sourceDir = anti.sourceDir
        )
        appDao.insert(newAnti)
        // The listener runs on the main thread, only after the insert has completed.
        withContext(Dispatchers.Main) {
            listener(newAnti)
        }
    }

    suspend fun getAllAppInfo(): List<AntiAppInfo> {
        // If the initial load failed, await rethrows its exception here.
        initialLoad.await()
        return appDao.getAllAppInfo()
    }

    suspend fun getAllIgnoreRiskInfo(): List<String> {
        // Same wait as getAllAppInfo, so ignore entries are read only after the initial load.
        initialLoad.await()
        return ignoreRiskDao.getIgnoreRiskInfo()
    }

}
