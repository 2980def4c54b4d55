/*
 * Suspends until the view model's reloadVirus completes; nothing else happens.
 */
package app.virusscan.filter

suspend fun memoryScan(viewModel: BelriLioImpl) {
    viewModel.reloadVirus()
}
