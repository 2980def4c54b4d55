/*
 * Passes one item's package name to repository.deleteFile for a single removal.
 */
package app.memory.viewmodel

import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel

suspend fun MemoryListViewModel.ignoreBoostRemoveCoroutine(ignoredItem: IgnoreBoostItemModel) {
    repository.deleteFile(ignoredItem.appEntity.pkgName)
}
