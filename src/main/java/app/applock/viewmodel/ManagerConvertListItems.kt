package app.applock.viewmodel

import app.ads.AppLockItemFinder
import app.model.AppLockItem
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

/**
 * Merges the rows on screen with a fresh item list. It keeps the on-screen order and updates each
 * row's checked state, then adds rows for unseen packages and puts a header row first.
 */
internal class ManagerConvertListItems(private val viewModel: AppLockManagerViewModel, private val items: List<AppLockItem>) {

    operator fun invoke(): List<AppLockViewItem> {
        val state = ArrayList<AppLockViewItem>()
        val sort = viewModel.visibleItems.value ?: emptyList()
        val itemsId = HashSet<String>(items.map { it.appEntity.packageName })
        val viewItemsId = HashSet<String>(sort.map { it.appLockItem.appEntity.packageName })
        val deleteIds = ArrayList<String>()

        // Collects packages in items that no visible row has yet; they become new rows after the
        // kept ones.
        for (itemId in itemsId) {
            if (!viewItemsId.contains(itemId)) {
                deleteIds.add(itemId)
            }
        }

        // Visible rows whose package is no longer in items are dropped. Kept rows take their
        // checked state from entity.locked.
        for (item in sort) {
            val entity = AppLockItemFinder.findByPackage(items, item.appLockItem.appEntity.packageName)
                ?: continue
            if (itemsId.contains(item.appLockItem.appEntity.packageName)) {
                if (entity.locked != item.isChecked) {
                    state.add(item.copy(isChecked = entity.locked))
                } else {
                    state.add(item)
                }
            }
        }
        // add new item to list
        for (deleteId in deleteIds) {
            val entity = AppLockItemFinder.findByPackage(items, deleteId) ?: continue

            state.add(AppLockViewItem(entity, entity.locked, false, CheckState.NO_CHECK))
        }

        // Only sorts on first run, so later refreshes keep the order already shown.
        if (viewModel.firstRun) {
            state.sortWith(SortComparator.ITEM_ORDER)
        }

        if (items.isNotEmpty()) {
            // header row reflecting the overall selection state
            val checkType: CheckState = if (state.all { it.isChecked }) {
                CheckState.ALL_CHECK
            } else if (state.any { it.isChecked }) {
                CheckState.SOME
            } else {
                CheckState.NO_CHECK
            }
            state.add(0, AppLockViewItem(viewModel.emptyItem, false, true, checkType))
        }

        return state
    }
}
