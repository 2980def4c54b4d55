/*
 * Callback that follows R.id.go_to_resolve_done_screen, passing the two wifi scanner bar views as
 * shared elements so they can animate into the destination.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigateResolveDoneWithExtras(
    private val wifiScannerActionBar: View,
    private val wifiScannerBgActionBar: View,
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        val sharedElements = arrayOf(
            wifiScannerActionBar to "WIFI_SCANNER_ACTION_BAR_VIEW",
            wifiScannerBgActionBar to "WIFI_SCANNER_BG_ACTION_BAR_VIEW"
        )

        // The spread operator turns the array into the varargs that FragmentNavigatorExtras takes.
        val extras = FragmentNavigatorExtras(*sharedElements)

        fragment.findNavController().navigateIfAction(R.id.go_to_resolve_done_screen, null, null, extras)


        return Unit
    }
}
