/*
 * When invoked, moves a fragment's controller along wifi_security_navigation, but only if the
 * current destination defines that action.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class WifiSecurityNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigateIfAction(R.id.wifi_security_navigation)
    }
}
