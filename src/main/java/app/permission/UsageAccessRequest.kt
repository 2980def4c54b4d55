/*
 * Sends the user to the system usage-access screen for a request that observes AppPermissions,
 * reading the granted state from AppStateHolder.appPermission.isQueryAppInfoGranted.
 * requestUsageAccess calls prepare and, while access is not granted, launches that screen with
 * request code 1. openUsageAccessSettings launches the same screen whenever the passed permissions
 * show the access granted, with no preference flag limiting repeats, and then finishes the
 * activity started with code 1. If a launch throws, both methods fall back to this app's details
 * screen and then to the main settings screen.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.example.antivirus.applock.clean.permissions.PermissionRequest
import androidx.lifecycle.Observer

interface UsageAccessRequest : PermissionRequest, Observer<AppPermissions> {
    fun isGranted(): Boolean

    object UsageAccessHelper {
        fun isGranted(): Boolean = AppStateHolder.appPermission.isQueryAppInfoGranted

        fun openUsageAccessSettings(request: UsageAccessRequest, appPermission: AppPermissions?) {

            if (appPermission != null && appPermission.isQueryAppInfoGranted) {

                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                    flags = 67108864
                }

                val activity = request.baseActivity
                if (activity != null) {
                    try {
                        // Only this first launch is for a result, so finishActivity(1) can close
                        // this screen but not either fallback.
                        activity.startActivityForResult(intent, 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            // A null application context gives a null package part in the URI.
                            val fromParts = Uri.fromParts("package", activity.applicationContext?.packageName, null)
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts).apply {
                                addFlags(268435456)
                            }
                            activity.startActivity(intent)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            val intent = Intent(Settings.ACTION_SETTINGS)
                            intent.addFlags(268435456)
                            // An exception from this last fallback is not caught and leaves the
                            // method.
                            activity.startActivity(intent)
                        }
                    }
                }

                // Once granted, finish the activity launched with this request code
                activity?.finishActivity(1)
            }
        }

        fun requestUsageAccess(request: UsageAccessRequest) {
            request.prepare()
            if (!request.isGranted()) {
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                // With no baseActivity nothing is launched, unlike the !! used by the other
                // helpers' guide methods.
                request.baseActivity?.let { activity ->
                    try {
                        activity.startActivityForResult(intent, 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val fromParts = Uri.fromParts("package", activity.applicationContext?.packageName, null)
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fromParts).apply {
                                addFlags(268435456)
                            }
                            activity.startActivity(intent)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            val intent = Intent(Settings.ACTION_SETTINGS).apply {
                                addFlags(268435456)
                            }
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
