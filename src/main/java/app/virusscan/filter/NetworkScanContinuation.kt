/*
 * Suspends until the view model's reloadRisks completes; nothing else happens.
 */
package app.virusscan.filter

suspend fun networkScan(viewModel: BelriLioImpl) {
    viewModel.reloadRisks()
}
