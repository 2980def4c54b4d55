/*
 * Guides the user to grant usage-stats access, only on SDK 22 and above, reading the granted state
 * from AppStateHolder.appPermission.isUsageStatsGranted. showGuideToast calls prepare and, while
 * access is missing, shows a UsageStatsPermissionDialog. The dialog's stored dismissCallback opens
 * the usage-access settings with request code 6 and then shows a guide toast through ToastState.
 * openUsageAccessSettings reopens that screen whenever the passed permissions report the access
 * granted, then finishes the activity started with code 6. If a launch throws, each one falls back
 * to this app's details screen and then to main settings.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.layout.UsageStatsPermissionDialog
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.permissions.PermissionRequest

interface UsageStatsRequest : PermissionRequest, Observer<AppPermissions> {
    fun isGranted(): Boolean

    object UsageStatsHelper {
        fun isGranted(): Boolean = AppStateHolder.appPermission.isUsageStatsGranted

        fun openUsageAccessSettings(request: UsageStatsRequest, appPermission: AppPermissions) {
            // Below SDK 22 this method does nothing, whatever the permission state.
            if (appPermission.isUsageStatsGranted && Build.VERSION.SDK_INT >= 22) {
                val activity = request.baseActivity ?: return
                val intent = Intent().apply {
                    action = Settings.ACTION_USAGE_ACCESS_SETTINGS
                    flags = 67108864
                }
                try {
                    // Only this launch uses request code 6, so the later finishActivity(6) targets
                    // it alone.
                    activity.startActivityForResult(intent, 6)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.applicationContext?.packageName, null)).apply {
                            addFlags(268435456)
                            activity.startActivity(this)
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        Intent(Settings.ACTION_SETTINGS).apply {
                            addFlags(268435456)
                            activity.startActivity(this)
                        }
                    }
                }
                // Once granted, finish the activity launched with this request code
                activity.finishActivity(6)
            }
        }

        fun showGuideToast(request: UsageStatsRequest) {
            request.prepare()
            if (Build.VERSION.SDK_INT >= 22 && !request.isGranted()) {
                // On SDK 22 and above with access missing, baseActivity must be set, or !! throws.
                val activity = request.baseActivity!!
                // The dialog's class name serves as its fragment tag, so a dialog already in the
                // fragment manager prevents a second one from being shown.
                if (activity.supportFragmentManager.findFragmentByTag(UsageStatsPermissionDialog::class.java.getName()) == null) {
                    UsageStatsPermissionDialog().apply {
                        // The lambda captures activity, so it launches settings from the activity
                        // that was current when showGuideToast ran.
                        dismissCallback = {
                            Intent().apply {
                                action = Settings.ACTION_USAGE_ACCESS_SETTINGS
                                flags = 67108864
                            }.also { intent ->
                                try {
                                    activity.startActivityForResult(intent, 6)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    try {
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.applicationContext?.packageName, null)).apply {
                                            addFlags(268435456)
                                            activity.startActivity(this)
                                        }
                                    } catch (e2: Exception) {
                                        e2.printStackTrace()
                                        Intent(Settings.ACTION_SETTINGS).apply {
                                            addFlags(268435456)
                                            activity.startActivity(this)
                                        }
                                    }
                                }
                                // The toast follows whichever launch succeeded; if the final
                                // settings launch throws, no toast appears.
                                ToastState.toast?.cancel()
                                Toast.makeText(request.baseActivity, "", 0).also {
                                    ToastState.toast = it
                                    it.setGravity(87, 0, 0)
                                    val inflater = activity.getSystemService("layout_inflater") as LayoutInflater
                                    it.view = inflater.inflate(R.layout.common_guide_turn_on_packet_usage_stats_permission, null)
                                    it.duration = 1
                                    it.show()
                                }
                            }
                        }
                    }.show(activity.supportFragmentManager, UsageStatsPermissionDialog::class.java.getName())
                }
            }
        }
    }
}
