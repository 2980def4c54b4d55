/*
 * Groups runtime-permission helpers for activities. requestPermissions records each requested
 * permission as a true flag in PreferencesHolder.preferences before asking the system.
 * hasDeniedPermission reads those flags back to tell a permanent denial apart from a permission
 * that was never requested, so PreferencesHolder.preferences must be assigned first. The other
 * helpers check grants, open the app's details settings screen and test whether the app is an
 * enabled notification listener.
 */
package app.imagecache

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.base.BaseActivity

object PermissionGate {

    var permissionsChecked: Boolean = false


     object PermissionHelper {

        /**
         * The array is built fresh on every read, so each caller gets a new one.
         */
        val ModulesPreferenceKey: Array<String>
            get() = arrayOf(
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_WIFI_STATE,
            )

        fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
            // Returns true for an empty array, because all holds vacuously.
            return permissions.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }

        /**
         * Returns true if any of the permissions was requested before, is still denied
         * and no rationale would be shown anymore (permanently denied).
         */
        fun hasDeniedPermission(
            activity: AppCompatActivity,
            moduleIds: Array<String>
        ): Boolean {
            // The stored flag separates never-asked permissions, for which
            // shouldShowRequestPermissionRationale is also false, from permanent denials.
            return moduleIds.any {
                PreferencesHolder.preferences.getBoolean(
                    it,
                    false
                ) && ContextCompat.checkSelfPermission(
                    activity,
                    it
                ) ==
                        PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            }
        }


        fun openAppSettings(activity: BaseActivity, requestCode: Int) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri =
                Uri.fromParts("package", activity.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.data = uri
            // The result is delivered to the activity's onActivityResult with this requestCode.
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Checks if the app has permission to manage notifications
         * via {@link NotificationListenerService}
         */
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val pkgName = context.packageName
            // The secure setting holds flattened component names separated by ':'; a match on the
            // package name alone counts as enabled.
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            if (!TextUtils.isEmpty(flat)) {
                val names: kotlin.collections.List<String> = flat.split(":")
                for (i in names.indices) {
                    val cn: ComponentName? = ComponentName.unflattenFromString(names[i])
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.packageName)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        fun requestPermissions(
            activity: AppCompatActivity,
            permissions: Array<String>,
            requestCode: Int
        ) {
            // Nothing is recorded or requested when every permission is already granted.
            if (!hasPermissions(activity, permissions)) {
                permissions.forEach {
                    // Flags are keyed by permission name and written with apply, which saves them
                    // asynchronously.
                    PreferencesHolder.preferences.edit().putBoolean(it, true)
                        .apply()
                }
                ActivityCompat
                    .requestPermissions(
                        activity,
                        permissions,
                        requestCode
                    )
            }
        }
    }
}
