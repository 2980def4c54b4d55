/*
 * Lists running user apps by running top once and parsing each row after the header into a package
 * name and label. Rows are kept only for non-empty, non-system packages not seen before, keyed by
 * package name. Whether the command succeeds or throws, the process is destroyed and the map is
 * merged with AppInfoUtils.getRunningApps, which overrides entries for the same package.
 */
package app.process3

import android.content.Context
import android.content.pm.PackageManager
import app.apps.AppInfoUtils
import app.process2.AppProcessInfo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

object TopProcessLoader : RunningProcessSource {

    /**
     * Reads the running processes from the output of the top command
     * @return List<AppProcessInfo> returned   لیست پروسس های در حال اجرا را بر می گرداند
     */
    override suspend fun queryRunningProcesses(context: Context): List<AppProcessInfo> {
        val ownerPackageName = context.packageName
        var pkgName: String
        var process: Process? = null
        // Group 1 is the digits before a K size column. Group 2 is a name of word characters and
        // dots after whitespace, with an optional colon part up to the row's end dropped. For
        // example, a row ending in 5120K ... com.foo.app:remote yields com.foo.app.
        val pattern = Pattern.compile("^.*\\s(\\d+)K.*?\\s+([\\w\\.]+)(:.*?){0,1}$")
        val appProcesses: MutableMap<String, AppProcessInfo> = HashMap()
        try {
            process = Runtime.getRuntime().exec("top -n 1 -m 20 -s rss")
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var isStarted = false
                var line = reader.readLine()
                while (line != null) {
                    // Rows before the header containing PID are skipped. The line is not advanced
                    // before continue, so the header row itself is then tested against the
                    // pattern.
                    if (!isStarted && line.contains("PID")) {
                        isStarted = true // تا پیدا شدن عبارت PID شروع نشود
                        continue
                    }
                    if (isStarted) {
                        val matcher = pattern.matcher(line)
                        if (matcher.find()) {
                            val appProcessInfo = parseLine(context, matcher)
                            if (appProcessInfo != null) {
                                pkgName = appProcessInfo.pkgName
                                // The first row for a package wins, so later processes of the same
                                // package are not listed again.
                                if (pkgName.isNotEmpty() &&
                                    !appProcesses.containsKey(appProcessInfo.pkgName) && // جلوگیری از درج دوباره یک برنامه لیست شده
                                    !AppInfoUtils.isSystemPackage(
                                        context,
                                        appProcessInfo
                                    ) // نباید سیستمی باشد
                                ) {
                                    appProcessInfo.isSysApp = false
                                    appProcessInfo.isOwnerApp =
                                        appProcessInfo.pkgName == ownerPackageName
                                    appProcesses[appProcessInfo.pkgName] = appProcessInfo
                                }
                            }
                        }
                    }
                    process.waitFor()
                    line = reader.readLine()
                }
            }
        } catch (e: Exception) {
            // A failing exec or read is only logged, and rows parsed before the failure are kept.
            e.printStackTrace()
        } finally {
            // Destroying the child process in finally ends top even if reading stopped early.
            process?.destroy()
        }
        // ترکیب با سایر برنامه هایی که دربالا لیست نشده اند
        appProcesses.putAll(AppInfoUtils.getRunningApps(context))
        return ArrayList(appProcesses.values)
    }

    /**
     * Returns null for an empty group 2 or for any exception other than an unknown package. An
     * unknown package instead falls back to its package name as the label.
     */
    fun parseLine(context: Context, matcher: Matcher): AppProcessInfo? {
        try {
            val pkgName = matcher.group(2) ?: ""
            if (pkgName.isEmpty()) return null
            val pm = context.packageManager
            var appName: String
            appName = try {
                pm.getApplicationLabel(pm.getApplicationInfo(pkgName, 0)).toString()
            } catch (ex: PackageManager.NameNotFoundException) {
                pkgName
            }
            return AppProcessInfo(pkgName, appName)
        } catch (e: Exception) {
        }
        return null
    }
}
