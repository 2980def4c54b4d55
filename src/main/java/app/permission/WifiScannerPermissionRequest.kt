/*
 * Runs the same flag-guarded settings flow as the storage helper, under request code 8. It reads
 * the granted state from AppStateHolder.appPermission.isNotificationListenerGranted and takes the
 * permission set from PermissionHelper.ModulesPreferenceKey. showGuideToast clears the per-class
 * goToPermissionSettingScreen flag. Then, while the permission is not granted, it either requests
 * the permissions directly or, after a reported denial, sets the flag, shows a guide toast and
 * opens app settings. openAppDetailsSettings launches the app-details screen only when the flag is
 * set and the passed permissions report the grant, and it clears the flag first.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Observer
import app.imagecache.PermissionGate.PermissionHelper
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequest

interface WifiScannerPermissionRequest : PermissionRequest, Observer<AppPermissions> {
    fun isGranted(): Boolean

    object WifiScannerPermissionHelper {
        fun isGranted(): Boolean = AppStateHolder.appPermission.isNotificationListenerGranted

        fun openAppDetailsSettings(request: WifiScannerPermissionRequest, appPermission: AppPermissions?) {
            // A null appPermission is treated as not granted and leaves the flag untouched.
            if (appPermission != null && appPermission.isNotificationListenerGranted &&
                PreferencesHolder.preferences.getBoolean(request.javaClass.getName() + "goToPermissionSettingScreen", false)) {
                PreferencesHolder.preferences.edit().putBoolean(request.javaClass.getName() + "goToPermissionSettingScreen", false).apply()
                // The flag is already cleared here, so a missing baseActivity drops this launch
                // for good.
                request.baseActivity?.let { activity ->
                    Intent().apply {
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        Uri.fromParts("package", activity.getPackageName(), null).also { uri ->
                            flags = 67108864
                            data = uri
                            activity.startActivityForResult(this, 8)
                            // Once granted, finish the activity launched with this request code
                            activity.finishActivity(8)
                        }
                    }
                }
            }
        }

        fun showGuideToast(request: WifiScannerPermissionRequest) {
            request.prepare()
            // This reset runs before the granted check, so a flag left from an earlier attempt is
            // cleared even when the permission is already granted; the storage helper has no such
            // reset.
            PreferencesHolder.preferences.edit().putBoolean(request.javaClass.getName() + "goToPermissionSettingScreen", false).apply()
            if (!request.isGranted()) {
                // baseActivity must be set when the permission is not granted, or !! throws.
                val activity = request.baseActivity!!
                if (PermissionHelper.hasDeniedPermission(activity, PermissionHelper.ModulesPreferenceKey)) {
                    PreferencesHolder.preferences.edit().putBoolean(request.javaClass.getName() + "goToPermissionSettingScreen", true).apply()
                    ToastState.toast?.cancel()
                    Toast.makeText(activity, "", 0).also {
                        ToastState.toast = it
                        it.setGravity(87, 0, 0)
                        val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                        it.view = inflater.inflate(R.layout.wifi_scanner_guide_turn_on_permission_layout, null)
                        it.duration = 1
                        it.show()
                    }
                    PermissionHelper.openAppSettings(activity, 8)
                } else {
                    PermissionHelper.requestPermissions(activity, PermissionHelper.ModulesPreferenceKey, 8)
                }
            }
        }
    }
}
