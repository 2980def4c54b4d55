/*
 * Watches app-op changes, and when the overlay-window op changes for this activity's own package,
 * it flips a shared boolean and copies it into PermissionGate.
 */
package app.antivirus.ui

import android.app.AppOpsManager
import app.imagecache.PermissionGate
import com.example.antivirus.applock.clean.activities.MainActivity
import kotlin.jvm.internal.Ref

class OverlayPermissionListener(
    private val activity: MainActivity,
    private val state: Ref.BooleanRef
) : AppOpsManager.OnOpChangedListener {
    override fun onOpChanged(op: String?, packageName: String) {
        if (packageName == activity.packageName && "android:system_alert_window" == op) {
            // Toggle state on overlay permission change
            state.element = !state.element
            // Mirrors the flipped value so PermissionGate reads the same result as the shared ref.
            PermissionGate.permissionsChecked = state.element
        }
    }
}
