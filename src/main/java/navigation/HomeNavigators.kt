package navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R

// The home's navigators for the features that have no navigator of their own in app.navigation:
// each takes the main graph's action from the home screen to the feature's activity.

class NavigateCpu(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.cpu_cooler_navigation)
}

/** Junk cleaner. */
class NavigateDeepClean(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.junk_cleaner_navigation)
}

class NavigateFileScan(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.file_scanner_navigation)
}

/** Notification cleaner. */
class NavigateNotificationScan(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.lock_notification_navigation)
}

class NavigateBigFile(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.bigfile_navigation)
}

class NavigateDuplicatePhoto(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.duplicate_photo_navigation)
}

class NavigateClipboard(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.clipboard_navigation)
}

class NavigatePrivateBrowser(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.action_main_screen_to_private_browser_navigation)
}

class NavigateMemoryBoost(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() = navigateIfAction(navController = fragment.findNavController(), actionId = R.id.memory_booster_navigation)
}
