/*
 * Guides the user to the notification listener settings, opened for result with request code 3,
 * and shows a full-width toast with a guide layout. handleNotificationChanged later finishes that
 * code-3 activity once an AppPermissions update reports the listener granted. Both the getter and
 * the guard read the stored flag on AppStateHolder.appPermission rather than asking the system.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequest

interface NotificationPermissionRequest : PermissionRequest {
    companion object NotificationPermissionHelper {

        @JvmStatic
        val isNotificationListenerEnabled: Boolean
            get() = AppStateHolder.appPermission.isNotificationListenerGranted

        @JvmStatic
        fun showNotificationGuide(activity: NotificationPermissionRequest) {
            PermissionRequest.beforeRequest()
            if (!AppStateHolder.appPermission.isNotificationListenerGranted) {
                val baseActivity = activity.baseActivity!!
                baseActivity.startActivityForResult(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 3)
                // The toast is shown right after the settings screen is launched; cancelling the
                // shared toast first prevents guides from stacking.
                ToastState.toast?.cancel()
                ToastState.toast = Toast.makeText(activity.baseActivity, "", Toast.LENGTH_SHORT)
                ToastState.toast!!.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                val inflate = baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                ToastState.toast!!.setView(inflate.inflate(R.layout.drarotor_guide_turn_on_permission_layout, null))
                ToastState.toast!!.duration = Toast.LENGTH_LONG
                ToastState.toast!!.show()
            }
        }

        @JvmStatic
        fun handleNotificationChanged(activity: NotificationPermissionRequest, appPermission: AppPermissions?) {
            appPermission?.takeIf { it.isNotificationListenerGranted }?.let {
                val baseActivity = activity.baseActivity
                baseActivity?.finishActivity(3)
            }
        }
    }
}
