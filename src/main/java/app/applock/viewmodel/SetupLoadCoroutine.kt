/*
 * Runs one conversion for the setup view model. SetupConvertItemsCoroutine runs on
 * Dispatchers.Default, and the result is published only if the launching job was not cancelled
 * meanwhile by a newer list. Publishing also clears loading and turns showAll off.
 */
package app.applock.viewmodel

import app.model.AppLockItem
import app.viewitem.AppLockViewItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class SetupLoadCoroutine(private val viewModel: AppLockSetupViewModel, private val items: List<AppLockItem>) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewitems = withContext(Dispatchers.Default) {
            SetupConvertItemsCoroutine(viewModel, items).invoke()
        }
        // A job cancelled by a newer list stops here, so stale rows never overwrite newer ones.
        if (!coroutineScope.isActive) {
            return
        }

        // After the first publish, later conversions keep the user's existing checks.
        viewModel.showAll = false
        // These writes use LiveData.value, which must run on the main thread; the caller's
        // viewModelScope dispatcher provides that once withContext returns.
        viewModel.loadingMutable.value = false
        viewModel.itemsMediator.value = viewitems
    }
}
