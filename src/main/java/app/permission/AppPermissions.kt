/*
 * Keeps a fixed list of sixteen permission entries, each a name paired with a granted flag, and
 * probes them against the live system state. Plain manifest names go through
 * ContextCompat.checkSelfPermission, while the bare capitalised keys stand for settings screens,
 * app ops, a role or an enabled accessibility service, and each key has its own probe.
 * hasStateChanged runs the same probes as refreshStates but only compares, so a caller can test
 * first and then call refreshStates to store the new values. equals and hashCode follow the list
 * contents.
 */
package app.permission

import android.Manifest
import android.app.AppOpsManager
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import app.imagecache.PermissionGate
import app.imagecache.PermissionGate.PermissionHelper

class AppPermissions {
    @JvmField
    val permissions: ArrayList<PermissionInfo> = ArrayList()

    /**
     * Linear search that returns the first entry with this name, or null when the name was not
     * added in init, which makes the matching is*Granted getter read false.
     */
    fun findPermission(permissionName: String): PermissionInfo? {
        for (permission in permissions) {
            if (permission.permissionName == permissionName) {
                return permission
            }
        }
        return null
    }

    /**
     * These getters read only the stored flag and never query the system, so they reflect whatever
     * was last written into the entry; a missing entry counts as not granted.
     */
    val isAccessibilityGranted: Boolean
        get() = findPermission("ACCESSIBILITY_SETTINGS_PERMISSION")?.granted ?: false

    val isCameraGranted: Boolean
        get() = findPermission(Manifest.permission.CAMERA)?.granted ?: false

    val isOverlayGranted: Boolean
        get() = findPermission("MANAGE_OVERLAY_PERMISSION")?.granted ?: false

    val isNotificationListenerGranted: Boolean
        get() = findPermission("NOTIFICATION_LISTENER_PERMISSION")?.granted ?: false

    val isQueryAppInfoGranted: Boolean
        get() = findPermission("QUERY_APP_INFO_PERMISSION")?.granted ?: false

    val isScanWifiGranted: Boolean
        get() = findPermission("SCAN_WIFI_PERMISSION")?.granted ?: false

    val isStorageWriteGranted: Boolean
        get() = findPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)?.granted ?: false

    val isUsageStatsGranted: Boolean
        get() = findPermission("PACKAGE_USAGE_STATS")?.granted ?: false

    /**
     * Builds the sixteen entries, each paired with false; the bare strings are keys matched by the
     * when branches below, not manifest permission names.
     */
    init {
        permissions.addAll(
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.ANSWER_PHONE_CALLS,
                "PACKAGE_USAGE_STATS",
                "MANAGE_OVERLAY_PERMISSION",
                "QUERY_APP_INFO_PERMISSION",
                "CALL_ROLE_PERMISSION",
                "NOTIFICATION_LISTENER_PERMISSION",
                "SCAN_WIFI_PERMISSION",
                "ACCESSIBILITY_SETTINGS_PERMISSION"
            ).map { PermissionInfo(it, false) }
        )
    }

    /**
     * Returns true at the first entry whose probed state differs from its stored flag, and false
     * if none differ; it writes nothing, so repeated calls give the same answer until
     * refreshStates or the system state changes.
     */
    fun hasStateChanged(context: Context): Boolean {
        for (permissionInfo in permissions) {
            val currentState = when (permissionInfo.permissionName) {
                "MANAGE_OVERLAY_PERMISSION" -> {
                    // Below API 23 overlays need no grant, so the entry is true; it is also true
                    // whenever PermissionGate.permissionsChecked is set, whatever
                    // Settings.canDrawOverlays returns.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context) || PermissionGate.permissionsChecked
                }
                "SCAN_WIFI_PERMISSION" -> {
                    // Counts as granted only if every listed permission is granted; all stops at
                    // the first one that is not.
                    arrayOf(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE).all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }
                }
                "ACCESSIBILITY_SETTINGS_PERMISSION" -> {
                    // The enabled-services setting stores flattened component names, so the target
                    // is this package, a slash and the service's fully qualified class name, for
                    // example com.app/com.app.Service.
                    val service = context.packageName + "/" + AppLockAccessibilityService::class.java.name
                    var accessibilityEnabled = 0
                    // If the setting is absent, the exception is caught and accessibilityEnabled
                    // stays 0, so the service counts as not enabled.
                    try {
                        accessibilityEnabled = Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    var found = false
                    if (accessibilityEnabled == 1) {
                        val settingValue = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                        if (settingValue != null) {
                            // The setting is colon-separated: for "a/a.X:com.app/com.app.Service"
                            // the splitter yields two names, and the second matches, ignoring
                            // case.
                            val splitter = TextUtils.SimpleStringSplitter(':').apply { setString(settingValue) }
                            while (splitter.hasNext()) {
                                if (splitter.next().equals(service, ignoreCase = true)) {
                                    found = true
                                    break
                                }
                            }
                        }
                    }
                    found
                }
                "QUERY_APP_INFO_PERMISSION" -> {
                    // This key and PACKAGE_USAGE_STATS both probe the usage-stats app op; only
                    // MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED read as not granted.
                    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                    mode == AppOpsManager.MODE_ALLOWED
                }
                "PACKAGE_USAGE_STATS" -> {
                    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                    mode == AppOpsManager.MODE_ALLOWED
                }
                "CALL_ROLE_PERMISSION" -> {
                    // RoleManager exists only from API 29, so on older devices the call-screening
                    // role is treated as held.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager = context.getSystemService(RoleManager::class.java)
                        roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
                    } else true
                }
                "NOTIFICATION_LISTENER_PERMISSION" -> {
                    PermissionHelper.isNotificationListenerEnabled(context)
                }
                Manifest.permission.ANSWER_PHONE_CALLS -> {
                    // Below API 26, continue skips this entry entirely, so its stored flag is
                    // never compared.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
                    } else continue
                }
                else -> ContextCompat.checkSelfPermission(context, permissionInfo.permissionName) == PackageManager.PERMISSION_GRANTED
            }
            if (permissionInfo.granted != currentState) {
                return true
            }
        }
        return false
    }

    /**
     * Combines the per-entry hashes in list order with contentHashCode, so the order of entries
     * affects the result; an empty list falls back to Object's identity hash.
     */
    override fun hashCode(): Int {
        return if (permissions.isNotEmpty()) permissions.map { it.hashCode() }.toIntArray().contentHashCode() else super.hashCode()
    }

    /**
     * Two instances are equal when their lists match element by element, which relies on
     * PermissionInfo's own equals; any other type falls back to identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppPermissions) {
            other.permissions == permissions
        } else super.equals(other)
    }

    /**
     * Overwrites each entry's flag in place with the live probe result, so every holder of this
     * instance sees the new values.
     */
    fun refreshStates(context: Context) {
        for (permissionInfo in permissions) {
            permissionInfo.granted = when (permissionInfo.permissionName) {
                "MANAGE_OVERLAY_PERMISSION" -> {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context) || PermissionGate.permissionsChecked
                }
                "QUERY_APP_INFO_PERMISSION" -> {
                    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                    mode == AppOpsManager.MODE_ALLOWED
                }
                "CALL_ROLE_PERMISSION" -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val roleManager = context.getSystemService(RoleManager::class.java)
                        roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
                    } else true
                }
                "SCAN_WIFI_PERMISSION" -> {
                    arrayOf(Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE).all {
                        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                    }
                }
                "ACCESSIBILITY_SETTINGS_PERMISSION" -> {
                    val service = context.packageName + "/" + AppLockAccessibilityService::class.java.name
                    var accessibilityEnabled = 0
                    try {
                        accessibilityEnabled = Settings.Secure.getInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    var found = false
                    if (accessibilityEnabled == 1) {
                        val settingValue = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                        // A null setting leaves found false; any stops at the first
                        // case-insensitive match.
                        settingValue?.let {
                            val splitter = TextUtils.SimpleStringSplitter(':').also { it.setString(settingValue) }
                            found = splitter.any { it.equals(service, ignoreCase = true) }
                        }
                    }
                    found
                }
                "PACKAGE_USAGE_STATS" -> {
                    val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
                    mode == AppOpsManager.MODE_ALLOWED
                }
                "NOTIFICATION_LISTENER_PERMISSION" -> {
                    PermissionHelper.isNotificationListenerEnabled(context)
                }
                Manifest.permission.ANSWER_PHONE_CALLS -> {
                    // Below API 26, continue skips the assignment and leaves this entry's previous
                    // flag in place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
                    } else continue
                }
                else -> ContextCompat.checkSelfPermission(context, permissionInfo.permissionName) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
