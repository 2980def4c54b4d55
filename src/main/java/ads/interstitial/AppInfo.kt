package ads.interstitial

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: whether one is started (the app is in front) and which one was
 * resumed last (ActivityHolder), for the interstitial and preload code.
 */
object AppInfo : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    val isAppForeground get() = startedCount > 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityHolder.activityRef = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
