/*
 * Drives the camera permission flow for an implementing screen under request code 2.
 * requestCameraPermission asks for CAMERA at runtime, or, when PermissionHelper reports it denied,
 * shows a guide toast and opens the app's settings instead. A per-class preference flag records
 * that the user was sent to settings. handleCameraGranted reads that flag when an AppPermissions
 * update shows the camera granted, clears it, and then finishes the activity started for code 2.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequest
import app.imagecache.PermissionGate.PermissionHelper
import app.imagecache.PreferencesHolder

interface CameraPermissionRequest : PermissionRequest, Observer<AppPermissions> {

    val isCameraReady: Boolean

    companion object CameraPermissionHelper {
        @JvmStatic
        fun requestCameraPermission(activity: CameraPermissionRequest) {
            PermissionRequest.beforeRequest()
            // The key is the implementer's class name plus a suffix, so each screen keeps its own
            // flag; resetting it on every request keeps a true from an earlier trip from carrying
            // over.
            PreferencesHolder.preferences.edit().putBoolean(activity.javaClass.name + "goToPermissionSettingScreen", false).apply()
            if (!activity.isCameraReady) {
                val baseActivity = activity.baseActivity!!
                if (PermissionHelper.hasDeniedPermission(baseActivity, arrayOf(Manifest.permission.CAMERA))) {
                    // Set before leaving for settings, so that handleCameraGranted can tell, once
                    // the grant arrives, that this screen sent the user there.
                    PreferencesHolder.preferences.edit().putBoolean(activity.javaClass.name + "goToPermissionSettingScreen", true).apply()
                    // Cancelling the shared toast first keeps only one guide on screen; the toast
                    // is created as SHORT and then lengthened to LONG, laid full width along the
                    // bottom.
                    ToastState.toast?.cancel()
                    ToastState.toast = Toast.makeText(activity.baseActivity, "", Toast.LENGTH_SHORT)
                    ToastState.toast!!.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                    val inflate = baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    ToastState.toast!!.setView(inflate.inflate(R.layout.applock_guide_turn_on_camera_permission, null))
                    ToastState.toast!!.duration = Toast.LENGTH_LONG
                    ToastState.toast!!.show()
                    PermissionHelper.openAppSettings(baseActivity, 2)
                    return
                }
                PermissionHelper.requestPermissions(baseActivity, arrayOf(Manifest.permission.CAMERA), 2)
            }
        }

        @JvmStatic
        fun handleCameraGranted(activity: CameraPermissionRequest, appPermission: AppPermissions?) {
            if (appPermission != null && appPermission.isCameraGranted) {
                // Only the path that went through settings does anything here; a grant from the
                // runtime dialog leaves the flag false and skips this block.
                if (PreferencesHolder.preferences.getBoolean(activity.javaClass.name + "goToPermissionSettingScreen", false)) {
                    PreferencesHolder.preferences.edit().putBoolean(activity.javaClass.name + "goToPermissionSettingScreen", false).apply()
                    val baseActivity = activity.baseActivity
                    if (baseActivity != null) {
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", baseActivity.packageName, null)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.data = uri
                        baseActivity.startActivityForResult(intent, 2)
                        baseActivity.finishActivity(2)
                    }
                }
            }
        }
    }
}
