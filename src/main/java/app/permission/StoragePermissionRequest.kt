/*
 * Drives the storage permission flow for a request that also observes AppPermissions, using
 * request code 5 throughout. showStorageGuide calls prepare and, while the read and write storage
 * permissions are missing, either requests them directly or, after PermissionHelper reports a
 * denial, sets a per-class preference flag, shows a guide toast and opens app settings.
 * openAppDetailsSettings acts only while that flag is set and the write permission is reported
 * granted, and it clears the flag before launching the app-details screen.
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

interface StoragePermissionRequest : PermissionRequest, Observer<AppPermissions> {
    fun isGranted(): Boolean

    object StoragePermissionHelper {
        fun isGranted(): Boolean = AppStateHolder.isStageBReady()

        fun openAppDetailsSettings(request: StoragePermissionRequest, appPermission: AppPermissions) {
            if (appPermission.isStorageWriteGranted &&
                PreferencesHolder.preferences.getBoolean(request.javaClass.name + "goToPermissionSettingScreen", false)) {
                // The flag is cleared before the activity check, so a missing baseActivity still
                // uses up the flag without launching anything.
                PreferencesHolder.preferences.edit().putBoolean(request.javaClass.name + "goToPermissionSettingScreen", false).apply()
                val activity = request.baseActivity ?: return
                Intent().apply {
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    Uri.fromParts("package", activity.packageName, null).also { uri ->
                        flags = 67108864
                        data = uri
                        activity.startActivityForResult(this, 5)
                        // Once granted, finish the activity launched with this request code
                        activity.finishActivity(5)
                    }
                }
            }
        }

        fun showStorageGuide(request: StoragePermissionRequest) {
            request.prepare()
            if (!request.isGranted()) {
                // baseActivity must be set when the permission is missing, or !! throws.
                val activity = request.baseActivity!!
                val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                if (PermissionHelper.hasDeniedPermission(activity, permissions)) {
                    PreferencesHolder.preferences.edit().putBoolean(request.javaClass.name + "goToPermissionSettingScreen", true).apply()
                    // Cancels any earlier guide toast held in ToastState, so only this one stays
                    // on screen.
                    ToastState.toast?.cancel()
                    Toast.makeText(request.baseActivity, "", 0).also {
                        ToastState.toast = it
                        it.setGravity(87, 0, 0)
                        val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                        it.view = inflater.inflate(R.layout.bigfile_guide_turn_on_permission_layout, null)
                        it.duration = 1
                        it.show()
                    }
                    PermissionHelper.openAppSettings(activity, 5)
                } else {
                    PermissionHelper.requestPermissions(activity, permissions, 5)
                }
            }
        }
    }
}
