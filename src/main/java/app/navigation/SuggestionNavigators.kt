package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

// Navigators the suggestion page's observers name: each takes the done graph's action to the
// feature's activity, then finishes the done screen.

/** Duplicate photo finder (the installed-apps branch, as on the home grid). */
class NavigateInstalledAppsAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.duplicate_photo_navigation)
        fragment.activity?.finish()
    }
}

/** Big file cleaner. */
class NavigateToSuggestionAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.bigfile_navigation)
        fragment.activity?.finish()
    }
}

/** File scan. */
class NavigateToResultAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.file_scanner_navigation)
        fragment.activity?.finish()
    }
}
