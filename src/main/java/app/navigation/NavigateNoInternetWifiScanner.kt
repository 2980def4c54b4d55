/*
 * Callback that follows R.id.go_to_no_internet_screen, passing the two wifi scanner bar views as
 * shared elements.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateNoInternetWifiScanner (
    private val wifiScannerActionBar: View,
    private val wifiScannerBgActionBar: View,
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        // Uses the same transition names as the wifi security and resolve-done callbacks, so the
        // destination must tag its views with these names.
        val sharedElements = arrayOf(
            wifiScannerActionBar to "WIFI_SCANNER_ACTION_BAR_VIEW",
            wifiScannerBgActionBar to "WIFI_SCANNER_BG_ACTION_BAR_VIEW"
        )

        val extras = FragmentNavigatorExtras(*sharedElements)

        fragment.findNavController().navigateIfAction(R.id.go_to_no_internet_screen, null, null, extras)


        return Unit
    }
}
