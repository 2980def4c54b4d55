/*
 * Passes the item's package name to the repository's checkPermission.
 */
package app.batterysaver.viewmodel

import app.evronia.model.AppToggleEvent

suspend fun onRemoveEvroNiaIgnore(
    viewModel: IgnoreBatterySaverViewModel,
    item: AppToggleEvent
) {
    viewModel.repository.checkPermission(item.appEntity.pkgName)
}
