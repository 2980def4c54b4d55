/*
 * Runs this scan by suspending on the view model's reloadRisks call.
 */
package app.virusscan.filter

suspend fun cleanupScan(viewModel: BelriLioImpl) {
    viewModel.reloadRisks()
}
