package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

/**
 * From the battery saver's scan to its result list. The three views carry the transition names the
 * scanning screen gives them, so the result screen's views of the same names take their place.
 */
class BatteryResultNavigation(
    private val body: View,
    private val batteryIcon: View,
    private val actionBar: View,
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke() {
        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.go_to_result_screen,
            args = null, options = null,
            navExtras = FragmentNavigatorExtras(
                body to "JUNK_FILE_CLEANER_BODY",
                batteryIcon to "BATTERY_ICON_VIEW",
                actionBar to "JUNK_FILE_CLEANER_ACTION_BAR"
            )
        )
    }
}
