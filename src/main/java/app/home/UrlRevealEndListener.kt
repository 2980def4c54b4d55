/*
 * Once a true value arrives, shows the usage stats guide toast for the fragment's
 * tallaLiaPermission; other values do nothing.
 */
package app.home

import androidx.lifecycle.Observer
import app.permission.UsageStatsRequest

class UrlRevealEndListener(
    private val fragment: HomeFragment
) : Observer<Boolean> {

    override fun onChanged(revealDone: Boolean?) {
        if (revealDone == true) {
            UsageStatsRequest.UsageStatsHelper.showGuideToast(fragment.tallaLiaPermission)
        }
    }
}
