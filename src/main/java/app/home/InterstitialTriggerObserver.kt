/*
 * Starts the usage access request through the home screen's battery permission handler whenever
 * the observed value is true.
 */
package app.home

import app.permission.UsageAccessRequest

import androidx.lifecycle.Observer

class InterstitialTriggerObserver(
    private val screen: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {

        if (value == true) {
            UsageAccessRequest.UsageAccessHelper.requestUsageAccess(screen.batteryPermission)
        }
    }
}
