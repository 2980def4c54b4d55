package app.process3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import processmanager.boost.BoostEngineStore

object ProcessLifecycleObserver {
    val scope = CoroutineScope(Dispatchers.Default)

    suspend fun isRecentApp(pkgName: String): Boolean {
        val processInfo = BoostEngineStore.getOrNew(pkgName)
        // Not stopped and used under 300 000 ms ago; stopped and unrecorded entries hold
        // Long.MAX_VALUE (never used), which the subtraction alone would take for "just now".
        if (!processInfo.stopped && processInfo.lastTimeUsed != Long.MAX_VALUE &&
            System.currentTimeMillis() - processInfo.lastTimeUsed < 1000 * 60 * 5L)
            return true
        return false
    }
}
