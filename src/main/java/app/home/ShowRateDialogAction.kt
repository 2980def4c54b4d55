/*
 * Callback that always stores pending flags of 16 first, then raises the alert state when stage A
 * is ready and the warning state otherwise.
 */
package app.home

import app.permission.AppStateHolder

class ShowRateDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.homeViewModel
        viewModel.pendingFlags = 16
        if (AppStateHolder.isStageAReady()) {
            viewModel.alertState.value = true
        } else {
            viewModel.warningState.value = true
        }
    }
}
