/*
 * Approximates the running user apps on Android 8 and up by scanning installed packages instead of
 * live processes. A package is kept only if it is not stopped, has a launch intent and is not a
 * system app. Each kept package gets its label, isSysApp false, and isOwnerApp true when it is
 * this app itself.
 */
package app.process3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.apps.AppInfoUtils
import app.process2.AppProcessInfo

// سکن برای اندروید 8 به بالا
// لیستی از برنامه های نصبی را میگیرد که اجرا میشوند
@RequiresApi(Build.VERSION_CODES.O)
object InstalledPackageLoader : RunningProcessSource {
    override suspend fun queryRunningProcesses(context: Context): List<AppProcessInfo> {
        val result = ArrayList<AppProcessInfo>()
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        val unique = HashSet<String>()
        for (pack in packages) {
            if (unique.contains(pack.packageName)) continue
            // FLAG_STOPPED marks a package that was never launched or was force-stopped, so such
            // apps count as not running.
            if (((pack.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) != 0)) { // skip apps in the stopped state
                continue
            }
            if (AppInfoUtils.hasLaunchIntent(packageManager, pack.packageName) &&
                !AppInfoUtils.isSystemApplication(pack.applicationInfo)
            ) {
                val label: String =
                    AppInfoUtils.getAppLabel(context, pack.packageName)
                val info = AppProcessInfo(pack.packageName, label)
                info.isSysApp = false
                info.isOwnerApp = info.pkgName == context.packageName
                result.add(info)
            }
        }
        return result
    }
}
