package app.applock.viewmodel

import app.model.IntruderItem

/**
 * Delete intruder item at the given position
 */
suspend fun deleteIntruderItemContinuation(
    position: Int,
    items: List<IntruderItem>,
    viewModele: DetailIntruderViewModel
) {
    // Out-of-range positions, including any position on an empty list, are silently ignored.
    if (position in items.indices) {
        viewModele.intruderRepository.removeGroup(items[position])
    }
}
