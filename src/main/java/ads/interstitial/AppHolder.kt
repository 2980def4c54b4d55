/*
 * Process-wide, nullable slot for the Application; it is null until assigned.
 */
package ads.interstitial

import android.app.Application

object AppHolder {
    @JvmField
    var application: Application? = null
}
