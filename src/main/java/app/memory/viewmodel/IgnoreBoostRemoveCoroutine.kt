package app.memory.viewmodel

import app.boost.model.IgnoreBoostItemModel

suspend fun IgnoreBoostViewModel.ignoreBoostRemoveCoroutine(ignoredItem: IgnoreBoostItemModel) {
    // Only this item's package name is passed to the repository.
    repository.deleteFile(ignoredItem.appEntity.pkgName)
}
