/*
 * Callback that, when invoked, has the fragment's activity show an interstitial ad, passing it a
 * TallaLiaResultFromScanNavigator built from the four views and the fragment.
 */
package app.navigation

import android.view.View
import app.base.BaseFragment
import ads.interstitial.showInterstitialAd

class RequestActivityPermissionAction(
    private val fragment: BaseFragment,
    private val cleanerView: View,
    private val iconBox: View,
    private val iconMemory: View,
    private val iconCache: View
) : () -> Unit {

    override fun invoke(): Unit {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked while the fragment has an activity.
        fragment.requireActivity().showInterstitialAd(
            TallaLiaResultFromScanNavigator(
                cleanerView,
                iconBox,
                iconMemory,
                iconCache,
                fragment
            )
        )

        return Unit
    }
}
