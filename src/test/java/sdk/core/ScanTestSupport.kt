package sdk.core

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

/** Installs a launchable package whose APK file holds [content] (the stand-in server knows some samples' hashes). */
fun Application.installApk(pkg: String, content: String, vararg permissions: String) {
    val apk = File(cacheDir, "$pkg.apk").apply { writeText(content) }
    shadowOf(packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        versionName = "1.0"
        requestedPermissions = arrayOf(*permissions)
        applicationInfo = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path; name = pkg }
    })
    shadowOf(packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } }
    )
}

/** Runs [block] off the main thread while the main looper (Volley delivery, Dispatchers.Main) keeps turning. */
fun <T> awaitOffMain(block: suspend CoroutineScope.() -> T): T {
    val job = CoroutineScope(Dispatchers.IO).async(block = block)
    val end = System.currentTimeMillis() + 90_000
    while (!job.isCompleted && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    @Suppress("OPT_IN_USAGE")
    return job.getCompleted()
}

/** Turns the main looper until [done] holds (or 90 s pass: the screens pace their steps in real time). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 90_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/** Turns the main looper until an intent matching [match] has been started (others, e.g. an ad's, are skipped). */
fun ShadowActivity.awaitStarted(match: (Intent) -> Boolean): Intent {
    var found: Intent? = null
    idleUntil {
        while (found == null) { val next = nextStartedActivity ?: break; if (match(next)) found = next }
        found != null
    }
    return found!!
}
