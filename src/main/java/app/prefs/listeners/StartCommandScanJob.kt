package app.prefs.listeners

import com.example.antivirus.applock.clean.services.SuperAntivirusServiceScheduleHandler

/**
 * Runs one scan step by delegating to handler.runScheduledTasks().
 */
internal class StartCommandScanJob(private val handler: SuperAntivirusServiceScheduleHandler) {
    suspend fun run() {
        handler.runScheduledTasks()
    }
}
