/*
 * Decides whether a process should be spared by testing rules in a fixed order and returning true
 * at the first match. The rules are the system flag, the fixed package list, recent background use
 * from ProcessLifecycleObserver, clock or alarm in the package name, installed input methods, and
 * a home activity. The last rule combines device music playback with running component names found
 * by getRunningActivityName.
 */
package app.process3

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.media.AudioManager
import android.view.inputmethod.InputMethodManager
import app.process2.AppProcessInfo
import java.util.Locale

object KeepAliveSuggestion {
    private val messagingApps = arrayListOf(
        "com.facebook.orca",
        "com.facebook.katana",
        "com.instagram.android",
        "com.whatsapp",
        "com.twitter.android",
        "com.skype.polaris",
        "com.snapchat.android",
        "com.pinterest",
        "co.vine.android"
    )

    suspend fun isKeepAlive(context: Context, processInfo: AppProcessInfo): Boolean {
        // system apps default to keep alive
        if (processInfo.isSysApp)
            return true

        // Messaging apps default to keep alive
        if (messagingApps.contains(processInfo.pkgName))
            return true

        // True when the store entry is not stopped and was stamped under five minutes ago.
        if (ProcessLifecycleObserver.isRecentApp(processInfo.pkgName))
            return true

        // Clock and alarm apps
        if (processInfo.pkgName.lowercase(Locale.ENGLISH).contains("clock")
            || processInfo.pkgName.lowercase(Locale.ENGLISH).contains("alarm")
        ) {
            return true
        }

        // Input method apps
        val imIds = ArrayList<String>()
        // Collects the package of every installed input method, so a keyboard app is kept alive
        // even when it is not the one selected.
        val imm = context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val inputMethodInfos = imm.inputMethodList
        for (inputMethodInfo in inputMethodInfos) {
            imIds.add(inputMethodInfo.packageName)
        }
        if (imIds.contains(processInfo.pkgName))
            return true

        // Launcher apps; Settings is never treated as a launcher
        var isHome = false
        if (processInfo.pkgName != "com.android.settings") {
            var resolveInfos: List<ResolveInfo>? = null
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.setPackage(processInfo.pkgName)
            try {
                // Restricting the HOME intent to this package means any result shows the package
                // provides a launcher activity; a query exception leaves the list null and the
                // package not home.
                resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
            } catch (ignored: Exception) {
            }

            if (resolveInfos != null && resolveInfos.size > 0) {
                isHome = true
            }
        }

        if (!isHome) {
            if (!processInfo.isSysApp) {
                var isMusicReturn = false
                try {
                    val audioManager = context.getSystemService(android.content.Context.AUDIO_SERVICE) as AudioManager
                    // This flag is device-wide, not tied to the package under test, and an
                    // exception leaves it false.
                    isMusicReturn = audioManager.isMusicActive
                } catch (ignored: Exception) {
                }
                var isMusic = false
                if (!isMusicReturn) {
                    isMusic = false
                } else {
                    // The helper returns one of the four words or an empty string, so the array
                    // match below is true exactly when some running component's short class name
                    // contains a music word.
                    val actName = getRunningActivityName(context)
                    val musicTexts = arrayOf("music", "play", "media", "song")
                    isMusic = musicTexts.contains(actName)
                }
                if (isMusic)
                    return true
                return processInfo.isSysApp && context.packageManager.getLaunchIntentForPackage(processInfo.pkgName) == null
            }
            return true
        } else {
            return true
        }
    }

    /**
     * Gathers the importance-reason components of running processes and every running service
     * (MAX_VALUE sets no cap), lowercases their short class names, and scans them for a music
     * word.
     */
    private fun getRunningActivityName(context: Context): String {
        val activityManager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return ""
        val name = ArrayList<ComponentName>()
        val ar = ArrayList<String>()
        val appProcesses = activityManager.runningAppProcesses ?: return ""
        for (runningAppProcessInfo in appProcesses) {
            runningAppProcessInfo.importanceReasonComponent?.let { name.add(it) }
        }
        val services = activityManager.getRunningServices(Integer.MAX_VALUE) ?: return ""
        for (runningServiceInfo in services) {
            name.add(runningServiceInfo.service)
        }
        try {
            for (componentName in name) {
                ar.add(componentName.shortClassName.lowercase(Locale.getDefault()))
            }
        } catch (ignored: Exception) {
        }

        val arNeedKeepAlive = arrayOf(
            "music", "play", "media", "song"
        )
        // A short class name counts when it contains one of the words: returns the first such
        // word, otherwise an empty string.
        for (str in ar) {
            // Words are tried in array order, so mediaplayservice yields play before media is ever
            // checked.
            val word = arNeedKeepAlive.firstOrNull { str.contains(it) }
            if (word != null) {
                return word
            }
        }
        return ""
    }
}
