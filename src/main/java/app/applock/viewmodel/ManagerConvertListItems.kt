/*
 * Merges a fresh list of lock items into the manager's currently visible rows. Rows already shown
 * keep their order, with checked updated to the item's locked state. Rows whose package is no
 * longer in the new list are dropped. Packages not yet shown are appended with checked equal to
 * locked. On the first run all rows are sorted locked first, then by name, and a header row built
 * from emptyItem is put on top with ALL_CHECK, SOME or NO_CHECK.
 */
package app.applock.viewmodel

import app.model.AppLockItem
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

internal class ManagerConvertListItems(private val viewModel: AppLockManagerViewModel, private val items: List<AppLockItem>) {

    operator fun invoke(): List<AppLockViewItem> {
        val state = ArrayList<AppLockViewItem>()
        val sort = viewModel.visibleItems.value ?: emptyList()
        val itemsId = HashSet<String>(items.map { it.appEntity.pkgName })
        val viewItemsId = HashSet<String>(sort.map { it.appLockItem.appEntity.pkgName })
        // Despite its name, this collects packages present in items but not yet on screen; the
        // later loop appends them as new rows.
        val deleteIds = ArrayList<String>()

        for (itemId in itemsId) {
            if (!viewItemsId.contains(itemId)) {
                deleteIds.add(itemId)
            }
        }

        for (item in sort) {
            // A visible row whose package is missing from items is skipped here, which removes it
            // from the result.
            val entity = items.find { it.appEntity.pkgName == item.appLockItem.appEntity.pkgName }
                ?: continue
            if (itemsId.contains(item.appLockItem.appEntity.pkgName)) {
                if (entity.locked != item.checked) {
                    state.add(item.copy(checked = entity.locked))
                } else {
                    state.add(item)
                }
            }
        }
        // add new item to list
        for (deleteId in deleteIds) {
            val entity = items.find { it.appEntity.pkgName == deleteId } ?: continue

            state.add(AppLockViewItem(entity, entity.locked, false, CheckState.NO_CHECK))
        }

        if (viewModel.firstRun) {
            state.sortWith(compareByDescending<AppLockViewItem> { it.checked }.thenBy { it.appLockItem.appEntity.name })
        }

        if (items.isNotEmpty()) {
            // header row reflecting the overall selection state
            val checkType: CheckState = if (state.all { it.checked }) {
                CheckState.ALL_CHECK
            } else if (state.any { it.checked }) {
                CheckState.SOME
            } else {
                CheckState.NO_CHECK
            }
            state.add(0, AppLockViewItem(viewModel.emptyItem, false, true, checkType))
        }

        return state
    }
}
