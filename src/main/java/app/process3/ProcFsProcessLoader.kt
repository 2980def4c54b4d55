/*
 * Builds the running user-app list by walking the numeric entries under /proc, resolving each one
 * to a package name and label, and dropping duplicates and system packages. The results are keyed
 * by package name and then merged with AppInfoUtils.getRunningApps, whose entries replace any with
 * the same key. The returned order follows the HashMap and is not fixed.
 */
package app.process3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.apps.AppInfoUtils
import app.process2.AppProcessInfo
import app.process2.PidEntry
import java.io.File

@RequiresApi(Build.VERSION_CODES.N)
object ProcFsProcessLoader : RunningProcessSource {

    /**
     * پروسس های در حال اجرا را بر می گرداند
     * @return List<AppProcessInfo>
     */
    override suspend fun queryRunningProcesses(context: Context): List<AppProcessInfo> {
        val ownerPackageName = context.packageName
        val appProcesses: MutableMap<String, AppProcessInfo> = HashMap()
        val pidFiles: MutableList<PidEntry> = ArrayList()
        val procDir = File("/proc")
        var files: Array<File>? = null
        if (procDir.canRead()) {
            files = procDir.listFiles()
        }
        // An unreadable /proc or a failed listing gives an empty array, so the result then comes
        // only from getRunningApps.
        if (files == null) {
            files = arrayOf()
        }
        for (file in files) {
            if (!file.isDirectory) continue
            try {
                // only numeric directory names are process ids
                val pid = file.name.toInt()
                pidFiles.add(PidEntry(pid))
            } catch (e: Exception) {
                continue
            }
        }
        for (pidEntry in pidFiles) {
            var appProcessInfo: AppProcessInfo? = null
            try {
                val pkgName: String = pidEntry.readPackageName()
                if (pkgName.isNotEmpty()) {
                    val pm = context.packageManager
                    // If the PackageManager does not know the package, its package name is used as
                    // the label.
                    val appName: String = try {
                        pm.getApplicationLabel(pm.getApplicationInfo(pkgName, 0)).toString()
                    } catch (ex: PackageManager.NameNotFoundException) {
                        pkgName
                    }
                    appProcessInfo =
                        AppProcessInfo(pkgName, appName)
                }
            } catch (e: Exception) {
            }
            // Any exception while reading or labelling a pid, or an empty package name, leaves
            // null, and that pid is skipped.
            if (appProcessInfo == null) continue
            // The first process seen for a package wins, and later pids of the same package are
            // ignored.
            if (appProcesses.containsKey(
                    appProcessInfo.pkgName
                )
            ) continue  // جلوگیری از درج دوباره یک برنامه لیست شده
            if (AppInfoUtils.isSystemPackage(
                    context,
                    appProcessInfo
                )
            ) continue  // نباید سیستمی باشد
            appProcessInfo.isSysApp = false
            appProcessInfo.isOwnerApp = appProcessInfo.pkgName == ownerPackageName
            appProcesses[appProcessInfo.pkgName] = appProcessInfo
        } // for
        // ترکیب با سایر برنامه هایی که دربالا لیست نشده اند
        appProcesses.putAll(AppInfoUtils.getRunningApps(context))
        return ArrayList(appProcesses.values)
    } // fun
} // object
