/*
 * Callback that follows R.id.action_no_internet_to_wifi_security_scanning_screen, passing the two
 * given views as shared elements so the action bar and its background can animate into the
 * destination.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateNoInternetToWifiSecurity(
    private val wifiScannerActionBar: View,
    private val wifiScannerBgActionBar: View,
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        // A view animates only if a destination view carries the same transitionName.
        val sharedElements = arrayOf(
            wifiScannerActionBar to "WIFI_SCANNER_ACTION_BAR_VIEW",
            wifiScannerBgActionBar to "WIFI_SCANNER_BG_ACTION_BAR_VIEW"
        )

        val extras = FragmentNavigatorExtras(*sharedElements)

        // Args and options stay null; only the extras carry data.
        fragment.findNavController().navigateIfAction(R.id.action_no_internet_to_wifi_security_scanning_screen, null, null, extras)


        return Unit
    }
}
