/*
 * Sends the user to the system accessibility settings, opened for result with request code 9, when
 * AppStateHolder reports access as not granted. Once an AppPermissions update shows accessibility
 * granted, it closes that screen through finishActivity(9). Both helpers act on the implementer's
 * baseActivity, and the request path throws if that is null.
 */
package app.permission

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.permissions.PermissionRequest

interface AccessibilityPermissionRequest : PermissionRequest, Observer<AppPermissions> {
    companion object AccessibilityPermissionHelper {
        @JvmStatic
        fun requestAccessibility(activity: AccessibilityPermissionRequest) {
            PermissionRequest.beforeRequest()
            if (!AppStateHolder.isAccessGranted()) {
                val baseActivity = activity.baseActivity!!
                val intent = Intent()
                intent.setAction("android.settings.ACCESSIBILITY_SETTINGS")
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                baseActivity.startActivityForResult(intent, 9)
            }
        }

        @JvmStatic
        fun handleAccessibilityChanged(activity: AccessibilityPermissionRequest, appPermission: AppPermissions) {
            if (appPermission.isAccessibilityGranted) {
                val baseActivity = activity.baseActivity
                baseActivity?.finishActivity(9)
            }
        }
    }
}
