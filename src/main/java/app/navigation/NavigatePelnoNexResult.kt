/*
 * Callback that follows R.id.go_to_result_screen with three views as shared elements; the
 * FragmentNavigatorExtras built from them go in navExtras, while args and options stay null.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class NavigatePelnoNexResult(
    private val pelnoNexBody: View,
    private val pelnoNexActionBar: View,
    private val pelnoNexIcon: View,
    private val fragment: BaseFragment
) : () -> Unit {

    override fun invoke(): Unit {
        // Pairs each view with a transition name its counterpart on the result screen must share;
        // for example, pelnoNexIcon animates only if a destination view is named
        // MEMORY_BOOSTER_ICON.
        val sharedElements = arrayOf(
            pelnoNexBody to "MEMORY_BOOSTER_BODY",
            pelnoNexActionBar to "MEMORY_BOOSTER_ACTION_BAR_VIEW",
            pelnoNexIcon to "MEMORY_BOOSTER_ICON"
        )

        val extras = FragmentNavigatorExtras(*sharedElements)

        navigateIfAction(
            navController = fragment.findNavController(),
            actionId = R.id.go_to_result_screen,
            args = null, options = null, navExtras = extras
        )


        return Unit
    }
}
