/*
 * Callback that raises the privacy state when stage B is ready, otherwise stores pending flags of
 * 32 and raises the alert state.
 */
package app.home

import app.permission.AppStateHolder

class ShowDeviceAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.homeViewModel
        if (AppStateHolder.isStageBReady()) {
            viewModel.privacyState.value = true
        } else {
            viewModel.pendingFlags = 32
            viewModel.alertState.value = true
        }
    }
}
