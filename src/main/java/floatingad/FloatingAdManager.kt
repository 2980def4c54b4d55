package floatingad

import android.app.Activity
import android.app.Application
import floatingadconfig.FloatingAdConfig

/**
 * Holds the floating icon ad's id, the activities it may show over, where it sits, and whether
 * it is on. The icon itself is the in-house network's (fenreria/FenreRiaManager with its
 * lifecycle listener), which joins here once its view classes are in the build.
 */
class FloatingAdManager(
    val application: Application,
    val adId: String,
    val activities: List<Class<out Activity>>,
    val config: FloatingAdConfig
) {
    var supportAd = true

    companion object {
        lateinit var instance: FloatingAdManager
    }
}
