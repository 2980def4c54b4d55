package navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R

// The suggestion page's navigators for the features that have none in app.navigation: each takes
// the done graph's action to the feature's activity, then finishes the done screen.

/** Junk cleaner. */
class NavigateJunkCleanAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.junk_cleaner_navigation)
        fragment.activity?.finish()
    }
}

/** Notification cleaner. */
class NavigateNotificationCleanAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.lock_notification_navigation)
        fragment.activity?.finish()
    }
}

/** Memory boost. */
class NavigatePhoneBoostAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.memory_booster_navigation)
        fragment.activity?.finish()
    }
}

class NavigateVirusScanAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.goto_virus_scanner_navigation)
        fragment.activity?.finish()
    }
}

class NavigateWifiScanAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.wifi_security_navigation)
        fragment.activity?.finish()
    }
}

class NavigateClipboardAndFinish(private val fragment: BaseFragment) : () -> Unit {
    override fun invoke() {
        navigateIfAction(navController = fragment.findNavController(), actionId = R.id.clipboard_navigation)
        fragment.activity?.finish()
    }
}
