/*
 * Runs this scan by suspending on the view model's reloadVirus call.
 */
package app.virusscan.filter

suspend fun fullScan(viewModel: BelriLioImpl) {
    viewModel.reloadVirus()
}
