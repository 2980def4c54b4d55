/*
 * Turns intruder items into view items, puts one header built from the first item ahead of them,
 * and then publishes the list on the main thread, but only while the coroutine is still active.
 */
package app.applock.viewmodel

import app.model.IntruderItem
import app.viewitem.IntruderViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.listIntruderItemsContinuation(
    items: List<IntruderItem>,
    viewModele: ListIntruderViewModel
) {
    val viewItems = mutableListOf<IntruderViewItem?>()
    items.forEach { item ->
        viewItems.add(IntruderViewItem(intruderItem = item, isHeader = false))
    }
    if (items.isNotEmpty()) {
        // Inserting at index 0 after the loop puts the header first, and an empty input gives an
        // empty list with no header.
        viewItems.add(0, IntruderViewItem(intruderItem = items[0], isHeader = true))
    }
    // Skipping the update when cancelled lets the job for a newer list win, because
    // ListIntruderViewModel cancels the previous job.
    if (isActive) {
        withContext<Unit>(Dispatchers.Main) {
            viewModele.loadingState.setValue(false)
            viewModele.mergedItems.setValue(viewItems)
        }
    }
}
