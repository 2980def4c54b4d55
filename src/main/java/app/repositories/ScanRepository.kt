/*
 * Declares a store of AppLockItem entries and IntruderItem groups. Writes and refreshAll are
 * suspend calls, and the items, groups, selected setting and selected items are read through four
 * LiveData fields. setSortOrder, clearAll, release and the completion and clear callback setters
 * are plain, non-suspending calls.
 */
package app.repositories

import androidx.lifecycle.LiveData
import app.model.AppLockItem
import app.model.AppLockSetting
import app.model.IntruderItem

public interface ScanRepository {
    public val itemsLive: LiveData<List<AppLockItem>>
    public val groups: LiveData<List<IntruderItem>>
    public val selectedItem: LiveData<AppLockSetting?>
    public val selectedItems: LiveData<List<AppLockItem>>

    public suspend fun refreshAll()
    public suspend fun addItem(item: AppLockItem)
    public suspend fun addItems(items: List<AppLockItem>)
    public suspend fun updateItem(item: AppLockItem)
    public suspend fun deleteItems(toList: List<AppLockItem>)
    public suspend fun removeGroup(group: IntruderItem)
    public fun setSortOrder(setting: AppLockSetting)
    public fun clearAll()
    public fun setCompletionCallback(callback: () -> Unit)
    public fun setOnClearListener(listener: () -> Unit)
    public fun release()
}
