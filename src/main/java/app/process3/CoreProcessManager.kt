/*
 * Lists user apps and walks the user through the system app-details screen to force-stop an app or
 * clear its cache. The app query goes to one of three loaders picked by SDK level and runs on the
 * IO dispatcher. clearCache and killApp each publish a waiting status on their LiveData and open
 * the settings screen. They then poll on the main thread until a later status for the same package
 * arrives or a timeout passes. Finally they close the screen and detach their observer.
 */
package app.process3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.process2.AppProcessInfo
import com.example.processmanager.CacheStatus
import com.example.processmanager.ForceStopStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object CoreProcessManager {
    /**
     * Must be set before getRunningProcessManager is called, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    val forceKillLiveData = MutableLiveData<ForceProcessInfo>()
    val clearCacheLiveData = MutableLiveData<ClearCacheInfo>()

    /**
     * Android 8 and up use InstalledPackageLoader, Android 7.x uses TopProcessLoader, and older
     * releases use ProcFsProcessLoader.
     */
    private val processSource: RunningProcessSource =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                InstalledPackageLoader

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                TopProcessLoader

            else ->
                ProcFsProcessLoader
        }

    /**
     * Returns false only when starting the activity throws. Request code 100 is the one clearCache
     * and killApp later pass to finishActivity.
     */
    private fun openAppDetails(activity: Activity, pkgName: String): Boolean {
        //android.settings.APPLICATION_DETAILS_SETTINGS
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.data = Uri.parse("package:$pkgName")
        try {
            val requestCode = 100
            activity.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    suspend fun clearCache(activity: Activity, app: AppProcessInfo) {
        withContext(Dispatchers.Main) {
            // The observer and this loop both run on the main thread, so the flag is read and
            // written on one thread.
            var isDialogOpened = true
            val timeout = 3000
            val dateTime = System.currentTimeMillis()
            // stops waiting once this app leaves the waiting step
            val observer = Observer<ClearCacheInfo> { info ->
                if (info.pkgName == app.pkgName &&
                    info.cacheStatus != CacheStatus.WAITING_FOR_CLICKED_ON_STORAGE_CATEGORY
                ) {
                    isDialogOpened = false
                }
            }
            clearCacheLiveData.value = ClearCacheInfo(app.pkgName, CacheStatus.WAITING_FOR_CLICKED_ON_STORAGE_CATEGORY)
            clearCacheLiveData.observeForever(observer)
            try {
                if (openAppDetails(activity, app.pkgName)) {
                } else {
                    isDialogOpened = false
                }
                // Polls once a second against the 3000 ms limit. Unless the observer clears the
                // flag first, the loop ends at the first check past 3000 ms, around the third or
                // fourth pass.
                while (isDialogOpened) {
                    delay(1000L)
                    val timeAfterStart = System.currentTimeMillis() - dateTime
                    if (timeAfterStart > timeout) isDialogOpened = false
                }
                // Runs after every exit (a new status, the timeout or a failed launch) and
                // finishes the activity started with request code 100 if it is still open.
                activity.finishActivity(100)
            } finally {
                clearCacheLiveData.removeObserver(observer)
            }
        }
    }

    /**
     * لیست پروسس های در حال اجرا را بر می گرداند
     * @return List<AppProcessInfo>
     */
    suspend fun getRunningProcessManager(): List<AppProcessInfo> {
        // The loaders do blocking package-manager, file and process I/O, so the query is moved off
        // the caller's thread.
        return withContext(Dispatchers.IO) {
            processSource.queryRunningProcesses(appContext)
        }
    }

    suspend fun killApp(app: AppProcessInfo, activity: Activity) {
        withContext(Dispatchers.Main) {
            var isDialogOpened = true
            val timeout = 5000
            val dateTime = System.currentTimeMillis()
            // stops waiting once this app leaves the waiting step
            val observer = Observer<ForceProcessInfo> { info ->
                if (info.pkgName == app.pkgName &&
                    info.status != ForceStopStep.WAITING_FOR_CLICKED_ON_FORCE_BUTTON
                ) {
                    isDialogOpened = false
                }
            }
            // The waiting value is set before observing, so a later step left from an earlier
            // attempt is not delivered; as the waiting step it does not end the wait.
            forceKillLiveData.value = ForceProcessInfo(app.pkgName, ForceStopStep.WAITING_FOR_CLICKED_ON_FORCE_BUTTON)
            forceKillLiveData.observeForever(observer)
            try {
                if (openAppDetails(activity, app.pkgName)) {
                } else {
                    isDialogOpened = false
                }
                // Half-second polls against a 5000 ms limit: without a status change, the loop
                // ends at the first check past 5000 ms, about the tenth or eleventh pass.
                while (isDialogOpened) {
                    delay(500L)
                    val timeAfterStart = System.currentTimeMillis() - dateTime
                    if (timeAfterStart > timeout) isDialogOpened = false
                }
                activity.finishActivity(100)
            } finally {
                // Removed in finally so a cancelled coroutine does not leave a forever-observer on
                // the shared LiveData.
                forceKillLiveData.removeObserver(observer)
            }
        }
    }

}
