/*
 * Handles overlay permission on the setting screen for every emitted value, and the cast Boolean
 * is never checked. Xiaomi devices get the MIUI permission editor for this package, or the general
 * overlay settings if starting the editor throws. Other devices go through checkOverlayOnResume.
 * Each path ends with the overlay guide.
 */
package app.intruder.nav

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Observer
import app.permission.OverlayPermissionRequest
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen
import java.util.Locale

class XiaomiPermissionObserver<T>(private val screen: AppLockSettingScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val shouldShow = value as Boolean
        with(screen) {

            // Lowercasing with Locale.ROOT keeps this comparison independent of the device
            // language.
            if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
                try {
                    val intent =
                        Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", overlayPermissionRequest.baseActivity?.packageName)
                    // With a null baseActivity, the start and the guide below are both skipped
                    // without an error.
                    overlayPermissionRequest.baseActivity?.startActivity(intent)

                    overlayPermissionRequest.baseActivity?.let { activity ->
                        OverlayPermissionRequest.showOverlayGuide(overlayPermissionRequest, activity)
                    }
                } catch (e: Exception) {
                    // This is reached when starting the editor throws, before the guide in the try
                    // block runs, so the guide is shown here.
                    overlayPermissionRequest.baseActivity?.let { activity ->
                        OverlayPermissionRequest.openOverlaySettings(activity)
                        OverlayPermissionRequest.showOverlayGuide(overlayPermissionRequest, activity)
                    }
                }
            } else {
                OverlayPermissionRequest.checkOverlayOnResume(overlayPermissionRequest)
                overlayPermissionRequest.baseActivity?.let { activity ->
                    OverlayPermissionRequest.showOverlayGuide(overlayPermissionRequest, activity)
                }
            }
        }

    }
}
