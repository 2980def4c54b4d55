package app.features

import androidx.lifecycle.LiveData
import app.base.BaseViewModel2
import app.repositories.ScanManagerHolder

/**
 * Each property takes its switch LiveData from the listener once, at construction, so it keeps
 * those instances for its lifetime.
 */
class ProtectionStatusViewModel : BaseViewModel2() {
    private val settings = ScanManagerHolder.scanListener
    val scanStatusLive: LiveData<Boolean?> = settings.getSwitchHomeLive()
    val appLockLive: LiveData<Boolean?> = settings.getSwitchDarkModeLive()
    val cleanLive: LiveData<Boolean?> = settings.getSwitchPrivacyLive()
    val boostLive: LiveData<Boolean?> = settings.getSwitchBoostLive()
    val notifyLive: LiveData<Boolean?> = settings.getSwitchNotificationLive()
}
