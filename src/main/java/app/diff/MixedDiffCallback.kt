/*
 * Supplies DiffUtil comparisons for another set of item classes keyed by type code: 0
 * AppLockViewItem, 1 AppEntityItem, 2 AddIgnoreBatterySaverModel, 3 BigfileMediaItem, 4
 * SuggestionUiModel, 5 PriveLio2, 6 WebviewFragmentItem, and RiskViewItem for any other code.
 * Items are cast to the chosen class, so mixing classes throws ClassCastException. DiffUtil calls
 * areItemsTheSame first, calls areContentsTheSame only for matched pairs, and calls
 * getChangePayload only when contents differ. The payload values are what partial binds, such as
 * AppLockAdapter's, read to update a single view.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.evronia.model.AddIgnoreBatterySaverModel
import app.bigfile2.BigfileMediaItem
import app.midafen.WebviewFragmentItem
import app.cleanitems.AppEntityItem
import app.model.PriveLio2
import app.model.SuggestionUiModel
import app.antivirus.risk.RiskViewItem
import app.viewitem.AppLockViewItem

class MixedDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            // Any two header items are the same item, so the header keeps its place; rows match by
            // package name.
            0 -> {
                when {
                    (oldItem as AppLockViewItem).isHeader && (newItem as AppLockViewItem).isHeader -> true
                    else -> (oldItem as AppLockViewItem).appLockItem.appEntity.pkgName == (newItem as AppLockViewItem).appLockItem.appEntity.pkgName
                }
            }
            1 -> {
                (oldItem as AppEntityItem).appEntity.pkgName == (newItem as AppEntityItem).appEntity.pkgName
            }
            2 -> {
                (oldItem as AddIgnoreBatterySaverModel).appEntity.pkgName == (newItem as AddIgnoreBatterySaverModel).appEntity.pkgName
            }
            3 -> {
                (oldItem as BigfileMediaItem).mediaFile.path == (newItem as BigfileMediaItem).mediaFile.path
            }
            4 -> {
                oldItem as SuggestionUiModel
                newItem as SuggestionUiModel
                oldItem == newItem
            }
            5 -> {
                (oldItem as PriveLio2).id == (newItem as PriveLio2).id
            }
            6 -> {
                (oldItem as WebviewFragmentItem).tag == (newItem as WebviewFragmentItem).tag
            }
            else -> {
                // Headers match each other; rows match by the risk item's package name through
                // safe calls, so two rows with a null riskItem also match.
                when {
                    (oldItem as RiskViewItem).isHeader && (newItem as RiskViewItem).isHeader -> true
                    else -> (oldItem as RiskViewItem).riskItem?.appEntity?.pkgName == (newItem as RiskViewItem).riskItem?.appEntity?.pkgName
                }
            }
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            // Two headers never compare equal in content, so every submission reports a header
            // change, and its CheckState payload refreshes the checkbox.
            0 -> {
                when {
                    (oldItem as AppLockViewItem).isHeader && (newItem as AppLockViewItem).isHeader -> false
                    else -> (oldItem as AppLockViewItem) == (newItem as AppLockViewItem)
                }
            }
            1 -> {
                oldItem as AppEntityItem
                newItem as AppEntityItem
                oldItem == newItem
            }
            2 -> {
                oldItem as AddIgnoreBatterySaverModel
                newItem as AddIgnoreBatterySaverModel
                oldItem == newItem
            }
            3 -> {
                (oldItem as BigfileMediaItem).isSelected == (newItem as BigfileMediaItem).isSelected
            }
            4 -> {
                oldItem as SuggestionUiModel
                newItem as SuggestionUiModel
                oldItem == newItem
            }
            5 -> {
                (oldItem as PriveLio2).isSameItem(newItem as PriveLio2)
            }
            6 -> {
                oldItem as WebviewFragmentItem
                newItem as WebviewFragmentItem
                oldItem == newItem
            }
            else -> {
                (oldItem as RiskViewItem) == (newItem as RiskViewItem)
            }
        }
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            // The payload types match AppLockAdapter's partial bind: a CheckState for the header
            // and the Boolean checked flag for rows.
            0 -> {
                when {
                    (oldItem as AppLockViewItem).isHeader && (newItem as AppLockViewItem).isHeader -> (newItem as AppLockViewItem).checkType
                    else -> (newItem as AppLockViewItem).checked
                }
            }
            1 -> {
                return (newItem as AppEntityItem).checked
            }
            2 -> {
                oldItem as AddIgnoreBatterySaverModel
                newItem as AddIgnoreBatterySaverModel
                // Payload 0 marks a changed isCheck; any other difference gives null and a full
                // rebind.
                when {
                    oldItem.isCheck == newItem.isCheck -> super.getChangePayload(oldItem, newItem)
                    else -> 0
                }
            }
            3 -> {
                return (newItem as BigfileMediaItem).isSelected
            }
            5 -> {
                when {
                    (oldItem as PriveLio2).isSameItem(newItem as PriveLio2) -> super.getChangePayload(oldItem, newItem)
                    else -> 1
                }
            }
            6 -> {
                oldItem as WebviewFragmentItem
                newItem as WebviewFragmentItem
                // A selection change wins with payload 1. Otherwise the first differing field
                // decides: 2 for title, 3 for bitmap, 4 for favicon, so a change to both title and
                // favicon yields 2. With none of these, null requests a full bind.
                when {
                    oldItem.isSelected == newItem.isSelected -> {
                        when {
                            oldItem.title != newItem.title -> 2
                            oldItem.bitmap != newItem.bitmap -> 3
                            oldItem.favicon != newItem.favicon -> 4
                            else -> super.getChangePayload(oldItem, newItem)
                        }
                    }
                    else -> 1
                }
            }
            // Type 7 passes the whole new RiskViewItem as its payload; types without a branch
            // here, such as 4, fall to the default null.
            7 -> {
                return newItem as RiskViewItem
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
