/*
 * Polls every two seconds, without end, to keep each known app's BoostEngineStore entry in step
 * with the running process list and the current top package. An app running in the background gets
 * a timestamp the first time it is seen that way. A foreground or non-running app is reset to
 * stopped with Long.MAX_VALUE. Entries are written through the DAO only when their state actually
 * changes.
 */
package app.process3

import com.example.applocker.manager.CoreAppManager
import com.example.processmanager.db.DatabaseHelper
import kotlinx.coroutines.delay
import processmanager.boost.BoostEngineStore

// running process <-> top activity process
// running process <-> main app process
class ProcessMonitorTask {

    suspend fun run() {
        while (true) {
            val processes = CoreProcessManager.getRunningProcessManager()
            val topAppInfo = CoreAppManager.getAppInfos()

            topAppInfo.forEach { appInfo ->
                val processInfo = BoostEngineStore.getOrNew(appInfo.pkgName)
                val isRunning = processes.any { it.pkgName == appInfo.pkgName }
                if (isRunning) {
                    if (appInfo.pkgName != CoreAppManager.topAppObserver.topPackageName) {
                        // The stamp is set only on the transition, so it keeps the moment the app
                        // was first seen in the background: seen at t, isRecentApp stays true
                        // until t plus 300000 ms.
                        if (processInfo.lastTimeUsed == Long.MAX_VALUE || processInfo.stopped) {
                            processInfo.apply {
                                lastTimeUsed = System.currentTimeMillis()
                                stopped = false
                            }
                            DatabaseHelper.instance?.processInfoDao()?.insert(processInfo)
                        }
                    } else if (!processInfo.stopped || processInfo.lastTimeUsed != Long.MAX_VALUE) {
                        processInfo.apply {
                            lastTimeUsed = Long.MAX_VALUE
                            stopped = true
                        }
                        DatabaseHelper.instance?.processInfoDao()?.insert(processInfo)
                    }
                } else if (!processInfo.stopped || processInfo.lastTimeUsed != Long.MAX_VALUE) {
                    processInfo.apply {
                        lastTimeUsed = Long.MAX_VALUE
                        stopped = true
                    }
                    DatabaseHelper.instance?.processInfoDao()?.insert(processInfo)
                }
            }
            // The delay is also the point where cancelling the calling coroutine ends this loop.
            delay(2000L)
        }
    }
}
