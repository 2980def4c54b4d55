/*
 * Handles the draw-over-other-apps permission. Implementers supply hasOverlayPermission and
 * requestOverlayPermission, and checkOverlayOnResume calls the latter on API 23 and up when the
 * former returns false. openOverlaySettings opens the system overlay screen for this package with
 * request code 7, showOverlayGuide puts up a full-width toast, and handleOverlayChanged finishes
 * the code-7 activity when an AppPermissions update shows overlay granted.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequest
import java.util.Locale

interface OverlayPermissionRequest : PermissionRequest, Observer<AppPermissions> {
    fun requestOverlayPermission(baseActivity: BaseActivity)

    fun hasOverlayPermission(): Boolean

    companion object OverlayPermissionHelper {
        @JvmStatic
        fun openOverlaySettings(baseActivity: BaseActivity) {
            val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
            // A package URI targets this app's own entry; if building it throws, the generic
            // overlay settings screen is used instead.
            val intent2 = try {
                Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", baseActivity.packageName, null))
            } catch (e: Exception) {
                Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
            }
            baseActivity.startActivityForResult(intent2, 7)
        }

        @JvmStatic
        fun isOverlayGranted(): Boolean {
            return AppStateHolder.appPermission.isOverlayGranted
        }

        @JvmStatic
        fun showOverlayGuide(activity: OverlayPermissionRequest, baseActivity: BaseActivity) {
            ToastState.toast?.cancel()
            ToastState.toast = Toast.makeText(activity.baseActivity, "", Toast.LENGTH_SHORT)
            ToastState.toast?.let { toast ->
                val layoutInflater = baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                toast.view = layoutInflater.inflate(R.layout.applock_guide_turn_on_overlay_permission, null)
                toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
                toast.duration = Toast.LENGTH_LONG
                val manufacturer = Build.MANUFACTURER
                val locale = Locale.ROOT
                val lowerCase = manufacturer.lowercase(locale)

                // The background popup hint only applies to Xiaomi devices
                if ("xiaomi" != lowerCase) {
                    toast.view?.findViewById<LinearLayout>(R.id.guide_permission_display_popup_while_running_in_background)?.visibility = View.GONE
                }
                toast.show()
            }
        }

        @JvmStatic
        fun checkOverlayOnResume(activity: OverlayPermissionRequest) {
            PermissionRequest.beforeRequest()
            // The overlay permission is a runtime grant only from API 23, so older versions skip
            // the request.
            if (Build.VERSION.SDK_INT >= 23) {
                val baseActivity = activity.baseActivity
                if (!activity.hasOverlayPermission() && baseActivity != null) {
                    activity.requestOverlayPermission(baseActivity)
                }
            }
        }

        @JvmStatic
        fun handleOverlayChanged(activity: OverlayPermissionRequest, appPermission: AppPermissions?) {
            // finishActivity closes only an activity this one started for result with the same
            // code, so 7 has to match the code used in openOverlaySettings.
            appPermission?.takeIf { it.isOverlayGranted }?.let {
                val baseActivity = activity.baseActivity
                baseActivity?.finishActivity(7)
            }
        }
    }
}
