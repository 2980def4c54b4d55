/*
 * Exposes five boolean settings streams from the shared settings repository, with no logic of its
 * own.
 */
package app.features

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.repositories.ScanManagerHolder
import app.settings.AppSettingsRepository

class ProtectionStatusViewModel : BaseViewModel2() {
    /**
     * The cast throws ClassCastException if scanListener holds another type when this ViewModel is
     * created.
     */
    val settings = ScanManagerHolder.scanListener as AppSettingsRepository
    val scanStatusLive: LiveData<Boolean> = settings.notificationLive
    val appLockLive: LiveData<Boolean> = settings.darkModeLive
    val cleanLive: LiveData<Boolean> = settings.privacyLive
    val boostLive: LiveData<Boolean> = settings.scanPausedLive
    val notifyLive: LiveData<Boolean> = settings.autoScanLive
}
