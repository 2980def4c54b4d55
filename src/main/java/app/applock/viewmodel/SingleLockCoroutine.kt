/*
 * Applies one row's toggle: a checked item goes to the repository's addItem, and an unchecked one
 * goes to updateItem.
 */
package app.applock.viewmodel

import app.viewitem.AppLockViewItem

class SingleLockCoroutine(
    private val item: AppLockViewItem,
    private val viewModel: AppLockManagerViewModel
) {

    suspend fun run() {
        viewModel.apply {
            // If value is checked, add
            if (item.checked) repository.addItem(item.appLockItem)
            // otherwise update it
            else repository.updateItem(item.appLockItem)

        }

    }
}
