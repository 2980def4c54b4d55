/*
 * Abstraction for a suspending query listing running processes as AppProcessInfo.
 */
package app.process3

import android.content.Context
import app.process2.AppProcessInfo

interface RunningProcessSource {
    suspend fun queryRunningProcesses(context: Context): List<AppProcessInfo>
}
