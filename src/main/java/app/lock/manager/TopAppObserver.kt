/*
 * Polls about every 500 ms for the foreground package and publishes each change. The lookup
 * strategy is picked once from the SDK level: usage events on API 22 and up, running processes
 * below that. Each lookup runs on Dispatchers.Default and returns an empty string on failure. The
 * loop in init runs in a main-thread scope and writes new names to topPackageName and
 * topPackageLiveData. Other code may blank topPackageName so that the next name is posted again.
 */
package app.lock.manager

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Poll interval of the foreground-app observer, in ms. */
const val TOP_APP_THRESHOLD = 500L

class TopAppObserver(val context: Context) {

    private val coroutineScope = MainScope()

    /**
     * Last non-empty package seen by the loop. New results are compared against it, so a repeated
     * name is not posted again.
     */
    var topPackageName = ""

    /**
     * Set only through postValue, so observers get values on the main thread. Changes that arrive
     * in quick succession can collapse into the latest one.
     */
    val topPackageLiveData = MutableLiveData<String>()

    private val topPackageNamePreLollipop: suspend () -> String =  {
        withContext(Dispatchers.Default) {
            var currentApp = ""

            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // This asks for at most one task, the most recent, which is read from index 0.
                val tasks = am.getRunningTasks(1)
                if (tasks != null && tasks.size > 0) {
                    val taskInfo = tasks[0]
                    val componentInfo = taskInfo?.topActivity
                    if (componentInfo != null) {
                        componentInfo.packageName?.let {
                            currentApp = it
                        }
                    }
                }
            } catch (e: Exception) {

            }
            // Stays empty when no task or top activity is found, or when any exception is thrown.
            currentApp
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private val topPackageNameLollipop: suspend () -> String =  {
        withContext(Dispatchers.Default) {
            try {
                val am =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val appList: List<ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses
                if (appList != null && appList.size >= 0) {
                    val processInfo = appList[0]
                    // A process counts only at IMPORTANCE_FOREGROUND. Its process name is then
                    // returned as the package; otherwise the result falls through to the empty
                    // string.
                    if (processInfo != null && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return@withContext processInfo.processName
                    }
                }
            } catch (e: Exception) {
            }
            ""
        }
    }

    @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
    private val topPackageNameLollipopMr1: suspend () -> String =  {
        withContext(Dispatchers.Default) {
            var currentApp = ""
            try {
                val mUsageStatsManager =
                    context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

                // Last app moved to the foreground within the past minute, ignoring the usage access settings screen
                val time = System.currentTimeMillis()
                val usageEvents =
                    mUsageStatsManager.queryEvents(time - 60000, time)
                // A single Event object is refilled by every getNextEvent call.
                val event =
                    UsageEvents.Event()
                // Events are read in time order, and each match overwrites currentApp, so the
                // latest foreground move wins. For example, A at t-30s and then B at t-5s yields
                // B.
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event)
                    if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND && event.className != "com.android.settings.Settings\$UsageAccessSettingsActivity") currentApp =
                        event.packageName
                }
            } catch (e: java.lang.Exception) {

            }
            currentApp
        }
    }

    private val topPackageNameLollipopMr1Fallback: suspend () -> String =  {
        withContext(Dispatchers.Default) {
            var currentApp = ""
            try {
                val usm =
                    context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val time = System.currentTimeMillis()
                // This requests daily buckets that overlap the last minute. The package is picked
                // by the lastTimeUsed comparison below, not by the query range.
                val appList = usm.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, time - 60000,
                    time
                )
                if (appList != null && appList.size > 0) {
                    // Package with the most recent last-used time
                    var lastTimeUsed = 0L
                    var topPackage = ""
                    for (stat in appList) {
                        // The strict comparison keeps the first of any tied entries. For times
                        // 100, 250 and 250, the first package listed at 250 wins.
                        if (stat.lastTimeUsed > lastTimeUsed) {
                            lastTimeUsed = stat.lastTimeUsed
                            topPackage = stat.packageName
                        }
                    }
                    currentApp = topPackage
                }
            } catch (e: java.lang.Exception) {

            }
            currentApp
        }
    }

    /**
     * Because this is a var read on every pass, a replaced strategy takes effect from the next
     * poll onward.
     */
    internal var topPackageNameStrategy: suspend () -> String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        topPackageNameLollipopMr1
    } else {
        topPackageNameLollipop
    }

    init {
        coroutineScope.launch {
            while(true) {
                val packageName = topPackageNameStrategy()
                // Empty results never overwrite the stored name, and equal names are skipped, so
                // only real changes are posted.
                if(packageName.isNotEmpty() && topPackageName != packageName){
                    topPackageName = packageName
                    topPackageLiveData.postValue(topPackageName)
                }
                // The wait starts after the lookup finishes, so each cycle lasts 500 ms plus the
                // lookup time.
                delay(TOP_APP_THRESHOLD)
            }
        }
    }

}
