/*
 * Turns lock items into setup screen rows, with apps marked shouldLock placed first. When showAll
 * is set, every row is built new with checked taken from shouldLock. Otherwise each app reuses an
 * existing row with the same package and locked state, keeping its checked flag, and falls back to
 * a new row. A header row built from the first item goes on top, with a CheckState derived from
 * the rows' checked flags.
 */
package app.applock.viewmodel

import app.model.AppLockItem
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

internal class SetupConvertItemsCoroutine(private val viewModel: AppLockSetupViewModel, private val items: List<AppLockItem>) {
    operator fun invoke(): List<AppLockViewItem> {
        val state = ArrayList<AppLockViewItem>()

        if (viewModel.showAll) {
            // Comparing o2 to o1 sorts descending, so true comes before false; sortedWith is
            // stable, so ties keep their input order.
            val entities = items.sortedWith { o1, o2 -> compareValues(o2.shouldLock, o1.shouldLock) }
            state.addAll(entities.map { input -> AppLockViewItem(input, input.shouldLock, false, CheckState.NO_CHECK) })
        } else {
            for (item in items.sortedWith { o1, o2 -> compareValues(o2.shouldLock, o1.shouldLock) }) {
                val entity =
                viewModel.items.value?.find {
                    it.appLockItem.appEntity.pkgName == item.appEntity.pkgName
                            && it.appLockItem.locked == item.locked
                }
                    ?: AppLockViewItem(item, item.shouldLock, false, CheckState.NO_CHECK)
                state.add(entity)
            }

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
            state.add(0, AppLockViewItem(items[0], false, true, checkType))
        }

        return state
    }
}
