/*
 * Saves settings by handing a snapshot of the current items to syncSettingItems on the Default
 * dispatcher.
 */
package app.features

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingSaveCoroutine(private val settingsViewModel: SettingScreenViewModel) {
    suspend fun save() {
        val currentItems = settingsViewModel.items.value
        // A null or empty list skips the save; the copy gives the background sync its own list.
        if (!currentItems.isNullOrEmpty()) {
            val itemsCopy = ArrayList<SettingViewItem>(currentItems)
            withContext(Dispatchers.Default) { syncSettingItems(itemsCopy, settingsViewModel) }
        }
    }
}
