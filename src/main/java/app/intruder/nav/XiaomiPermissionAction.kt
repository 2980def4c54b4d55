/*
 * Runs when the overlay dialog is dismissed. On Xiaomi devices it opens the MIUI permission editor
 * for this package. Elsewhere, from Android P onward, it calls checkOverlayOnResume while overlay
 * permission is missing. Both paths then show the overlay guide.
 */
package app.intruder.nav

import android.content.Intent
import android.os.Build
import app.permission.OverlayPermissionRequest
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen
import java.util.Locale

class XiaomiPermissionAction(private val screen: AppLockSetupScreen) : () -> Unit {
    override fun invoke() {
        with(screen) {
            val listener = overlayPermissionListener

            // Xiaomi specific implementation
            if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "xiaomi") {
                try {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                        setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        putExtra("extra_pkgname", listener.baseActivity?.packageName)
                    }
                    listener.baseActivity?.startActivity(intent)
                } catch (e: Exception) {
                    OverlayPermissionRequest.checkOverlayOnResume(listener)
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                !OverlayPermissionRequest.isOverlayGranted()
            ) {
                OverlayPermissionRequest.checkOverlayOnResume(listener)
            }

            // This runs after either branch and is skipped when baseActivity is null.
            listener.baseActivity?.let { activity ->
                OverlayPermissionRequest.showOverlayGuide(listener, activity)
            }
        }

    }
}
