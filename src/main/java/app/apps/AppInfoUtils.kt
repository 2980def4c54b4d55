/*
 * Builds a map of apps with running services, keyed by package name. getRunningApps drives the
 * flow: it gets each app's display label from getAppLabel and its system flag from
 * isSystemPackage, which delegates to isSystemApplication. Lookup failures are absorbed rather
 * than thrown, so callers get a map that may be empty or partial.
 */
package app.apps

import android.app.ActivityManager
import android.app.ActivityManager.RunningServiceInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.process2.AppProcessInfo

object AppInfoUtils {
    fun getRunningApps(context: Context): HashMap<String, AppProcessInfo> {
        val selfAppName = context.packageName
        val activityManagerObj = context.getSystemService(Context.ACTIVITY_SERVICE)
        val runningApps = HashMap<String, AppProcessInfo>()
        if (activityManagerObj != null) {
            val activityManager = activityManagerObj as ActivityManager
            try {
                // Asks for at most 15 running services, and services sharing one package collapse
                // into a single entry.
                val services =
                    activityManager.getRunningServices(15) as List<RunningServiceInfo>
                for (rsInfo in services) {
                    val cn = rsInfo.service
                    val pkgName = cn.packageName
                    val name = getAppLabel(context, pkgName)
                    val processInfo = AppProcessInfo(pkgName, name)
                    // The first service seen for a package wins, and an empty package name is
                    // never stored.
                    if (processInfo.pkgName.isNotEmpty() && !runningApps.containsKey(
                            processInfo.pkgName
                        )
                    ) {
                        processInfo.isSysApp = isSystemPackage(context, processInfo)
                        processInfo.isOwnerApp = processInfo.pkgName == selfAppName
                        runningApps[processInfo.pkgName] = processInfo
                    }
                }
            } catch (e: Exception) {
                // A failure mid-loop keeps the entries already added.
                e.printStackTrace()
            }
        }
        return runningApps
    }

    fun hasLaunchIntent(manager: PackageManager, pkg: String): Boolean {
        return null != manager.getLaunchIntentForPackage(pkg)
    }

    fun isSystemPackage(context: Context, app: AppProcessInfo): Boolean {
        val pm = context.packageManager
        try {
            val ai = pm.getApplicationInfo(app.pkgName, PackageManager.GET_META_DATA)
            return isSystemApplication(ai)
        } catch (e: Exception) {
            // A package that cannot be looked up counts as a system app.
            return true
        }
    }

    fun isSystemApplication(info: ApplicationInfo?): Boolean {
        if (null == info) return true
        val DEVICE: String? = Build.DEVICE
        // The match is case-sensitive, so only a lowercase device name enables the path test.
        if (DEVICE.orEmpty().contains("huawei")) {
            // On these devices the install location decides whether the app is a system app
            try {
                val m = info.javaClass.getMethod("getResourcePath")
                m.setAccessible(true)
                val ret = m.invoke(info)
                // Other path prefixes, or a failed reflective call, fall through to the
                // FLAG_SYSTEM test.
                if ((ret as String).startsWith("/system")) {
                    return true
                } else if (ret.startsWith("/data")) {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The infix and binds tighter than >, so this reads (flags and FLAG_SYSTEM) > 0.
        return info.flags and ApplicationInfo.FLAG_SYSTEM > 0
    }

    fun getAppLabel(context: Context, pkgName: String): String {
        var name = pkgName
        val pm: PackageManager = context.packageManager
        try {
            // An uninstalled package keeps its package name as the label, and other exceptions
            // propagate.
            val info: ApplicationInfo = pm.getApplicationInfo(pkgName, 0)
            name = pm.getApplicationLabel(info).toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return name
    }
}
