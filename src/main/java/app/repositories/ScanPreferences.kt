/*
 * Declares app settings. Most are plain read-write flags. Auto scan, scan pausing, dark mode,
 * notifications and privacy are also exposed as LiveData for observers. Scan pausing changes only
 * through setScanPaused, and isScanLocked is read-only.
 */
package app.repositories

import androidx.lifecycle.LiveData

// Interface riêng cho việc quản lý preferences
interface ScanPreferences {
    val autoScanLive: LiveData<Boolean>
    val scanPausedLive: LiveData<Boolean>
    val isScanLocked: Boolean

    var isDarkModeEnabled: Boolean
    val darkModeLive: LiveData<Boolean>
    var isFirstLaunch: Boolean
    var isVibrationEnabled: Boolean
    var isSoundEnabled: Boolean
    var isNotificationEnabled: Boolean
    val notificationLive: LiveData<Boolean>
    var isPrivacyAccepted: Boolean
    val privacyLive: LiveData<Boolean>
    var isAutoScanEnabled: Boolean
    var isRatingShown: Boolean
    var isTutorialShown: Boolean
    var isLowStorageAlert: Boolean
    var isBatterySaver: Boolean
    fun setScanPaused(b: Boolean)
}
