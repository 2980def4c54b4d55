/*
 * Callback that asks the home view model to show the scan result.
 */
package app.home

class RefreshStatusAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.showScanResult()
    }
}
