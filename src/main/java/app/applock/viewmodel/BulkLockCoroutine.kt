/*
 * Applies a bulk check toggle to every visible row, skipping header rows. For SOME or NO_CHECK,
 * only the unchecked rows go to addItems: with 5 rows and 2 checked, 3 are added. For ALL_CHECK,
 * every non-header row goes to deleteItems. Any other state does nothing, and the lists come from
 * the snapshot given to the constructor.
 */
package app.applock.viewmodel

import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

class BulkLockCoroutine(
    private val item: AppLockViewItem,
    private val viewModel: AppLockManagerViewModel,
    private val allvisibleItems: List<AppLockViewItem>
) {

    suspend fun run() {
        viewModel.repository.run {
            when (item.checkType) {
                // Check non checked items
                CheckState.SOME, CheckState.NO_CHECK -> {
                    val unchecked = allvisibleItems
                        .asSequence()
                        .filter { !it.isHeader && !it.checked }
                        .map { it.appLockItem }
                        .toList()
                    addItems(unchecked)
                }
                // Uncheck all visible, deleting every item that is not a header
                CheckState.ALL_CHECK -> {
                    allvisibleItems
                        .asSequence()
                        .filter { !it.isHeader }
                        .map { it.appLockItem }
                        .toList()
                        .also { deleteItems(it) }

                }
                else -> {}
            }
        }
    }

}
