/*
 * Callback that raises the boost state when stage B is ready; otherwise it stores pending flags of
 * 2 and raises the alert state.
 */
package app.home

import app.permission.AppStateHolder

class ShowPremiumAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.homeViewModel
        if (!AppStateHolder.isStageBReady()) {
            viewModel.pendingFlags = 2
            viewModel.alertState.value = true
        } else {
            viewModel.boostState.value = true
        }
    }
}
