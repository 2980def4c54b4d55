/*
 * Exposes a suspending run that only forwards to handler.selectScanningItem().
 */
package app.prefs.listeners

import com.example.antivirus.applock.clean.services.SuperAntivirusServiceScheduleHandler

internal class SelectScanningItemState(private val handler: SuperAntivirusServiceScheduleHandler) {
    suspend fun run() {
        handler.selectScanningItem()
    }
}
