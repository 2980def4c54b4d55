/*
 * Runs a single ActivityManager lookup on Dispatchers.Default, taken from
 * ProcessLifecycleObserver.scope, and reduces every failure or mismatch to an empty string.
 */
package app.process3

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.withContext

/**
 * Returns the process name of the first running process if it is in the foreground.
 */
class TopPackageLollipopTask(private val context: Context) {
    suspend operator fun invoke(): String {
        return withContext(ProcessLifecycleObserver.scope.coroutineContext) {
            TopPackageLollipopWorker(context).run()
        }
    }

    private class TopPackageLollipopWorker(private val context: Context) {
        fun run(): String {
            try {
                val am =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val taskList = am.runningAppProcesses
                if (taskList != null && taskList.isNotEmpty()) {
                    val info = taskList.get(0)
                    // Only the first entry is examined, so if that entry lacks foreground
                    // importance the result is empty even when another process in the list is
                    // foreground.
                    if (info != null && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return info.processName
                    }
                }
            } catch (ignored: Exception) {
            }
            // Reached on a null or empty list, a non-foreground first entry, or any exception.
            return ""
        }
    }
}
