/*
 * Navigates along go_to_result_screen and shares four views under the CPU cooler transition names.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class TallaRixResultNavigator(
    private val bodyView: View,
    private val actionBarView: View,
    private val sizeView: View,
    private val temporaryView: View,
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // All four views are non-null parameters, so every call pairs all of them; each name has
        // to match the transition name of the destination's view for its shared animation to run.
        val extras = FragmentNavigatorExtras(
            bodyView to "CPU_COOLER_CLEANER_BODY",
            actionBarView to "CPU_COOLER_CLEANER_ACTION_BAR",
            sizeView to "CPU_COOLER_SIZE_VIEW",
            temporaryView to "CPU_COOLER_CLEANER_TEMPORARY"

        )
        fragment.findNavController().navigateIfAction(
            action = R.id.go_to_result_screen,
            navigatorExtras = extras
        )
    }
}
