package app.applock.viewmodel

import app.viewitem.AppLockViewItem

class BulkLockCoroutine(
    private val item: AppLockViewItem,
    private val viewModel: AppLockManagerViewModel,
    private val allvisibleItems: List<AppLockViewItem>
) {

    suspend fun run() {
        viewModel.repository.run {
            when (item.checkType) {
                // Check non checked items
                CheckboxType.CHECK_NON_CHECKED_IN_CATEGORY, CheckboxType.CHECK_NON_CHECKED -> {
                    // Only rows not yet checked are added, so items already locked are not added
                    // again.
                    val unchecked = allvisibleItems
                        .asSequence()
                        .filter { !it.isHeader && !it.checked }
                        .map { it.appLockItem }
                        .toList()
                    addItems(unchecked)
                }
                // Uncheck all visible, deleting every item that is not a header
                CheckboxType.UNCHECK_ALL -> {
                    // Headers carry no app and are excluded; checked and unchecked rows alike are
                    // deleted.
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
