/*
 * Collects the app's feature toggles as mutable flags with defaults. Most start on; only
 * cleanNotificationEnable, apkRemoverEnable and the three skip-all-permission flags start off.
 */
package app.model

data class AppSetting(
    var notificationToggleEnable: Boolean = true,
    var cleanNotificationEnable: Boolean = false,
    var apkRemoverEnable: Boolean = false,
    var residualJunkRemovalEnable: Boolean = true,

    var realTimeProtectionEnable: Boolean = true,

    var memoryBoostNotificationEnable: Boolean = true,
    var cpuOveruseNotificationEnable: Boolean = true,
    var batterySaverNotificationEnable: Boolean = true,
    var callBlockedNotificationEnable: Boolean = true,
    var isMemoryBoostSkipAllPermission: Boolean = false,
    var isBatterySaverSkipAllPermission: Boolean = false,
    var isTallaRixSkipAllPermission: Boolean = false,
    var isWifiSecurityNotificationEnable: Boolean = true,
)
