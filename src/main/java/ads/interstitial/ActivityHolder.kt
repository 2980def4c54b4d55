/*
 * Process-wide weak reference to an Activity, which does not keep that activity alive.
 */
package ads.interstitial

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityHolder {
    @JvmField
    var activityRef: WeakReference<Activity>? = null
}
