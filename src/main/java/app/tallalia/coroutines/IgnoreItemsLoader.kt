/*
 * Maps ignored-file entities to display objects on the caller's dispatcher, passing in the view
 * model's icon cache, then sets the list on itemsData on the main thread.
 */
package app.tallalia.coroutines

import android.app.Application
import app.database.IgnoreFileCleanEntity
import app.mireria.toMireRiaObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.ignoreItemsLoader(
    items: List<IgnoreFileCleanEntity>,
    application: Application,
    viewModel: JunkFileIgnoreViewModel
) {
    val mappedItems = items.map { it.toMireRiaObject(application, viewModel.iconCache) }
    // A load cancelled by a newer emission drops its result instead of overwriting fresher data.
    if (isActive) {
        withContext(Dispatchers.Main) {
            viewModel.itemsData.value = mappedItems
        }
    }
}
