/*
 * Provides DiffUtil comparisons for several unrelated item classes, choosing the class by the
 * constructor's type code: 0 IntruderItem, 1 ScheduleCleanItem, 2 AppCheckItem, 3
 * BigfileMediaItem, 4 SettingViewItem, 5 String, and VirusItem for any other code. Each method
 * casts both items to that class, so a mismatched code throws ClassCastException. areItemsTheSame
 * matches identity keys and areContentsTheSame decides whether a rebind is needed.
 * getChangePayload then supplies a small value for a partial bind, or null to ask for a full one.
 */
package app.diff

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import app.applock.model.AppCheckItem
import app.bigfile2.BigfileMediaItem
import app.model.IntruderItem
import app.model.VirusItem
import app.schedule2.ScheduleCleanItem
import app.features.SettingViewItem

class ListDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> (oldItem as IntruderItem).imageFile.filePath == (newItem as IntruderItem).imageFile.filePath
            1 -> (oldItem as ScheduleCleanItem).scheduleItem.id == (newItem as ScheduleCleanItem).scheduleItem.id
            // Two items with empty appName count as the same single item; other items match by
            // appEntity package name, and two null appEntity values also match.
            2 -> {
                when {
                    (oldItem as AppCheckItem).appName.isEmpty() && (newItem as AppCheckItem).appName.isEmpty() -> true
                    else -> oldItem.appEntity?.pkgName == (newItem as AppCheckItem).appEntity?.pkgName
                }
            }
            3 -> (oldItem as BigfileMediaItem).mediaFile.path == (newItem as BigfileMediaItem).mediaFile.path
            4 -> (oldItem as SettingViewItem).id == (newItem as SettingViewItem).id
            5 -> {
                oldItem as String
                newItem as String
                oldItem == newItem
            }
            else -> {
                oldItem as VirusItem
                newItem as VirusItem
                oldItem == newItem
            }
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            0 -> {
                oldItem as IntruderItem
                newItem as IntruderItem
                oldItem == newItem
            }
            1 -> {
                oldItem as ScheduleCleanItem
                newItem as ScheduleCleanItem
                oldItem == newItem
            }
            // Two empty-name items are never equal in content, so that slot is reported as changed
            // on every diff; named items compare only selected, so changes to other fields cause
            // no rebind.
            2 -> {
                when {
                    (oldItem as AppCheckItem).appName.isEmpty() && (newItem as AppCheckItem).appName.isEmpty() -> false
                    else -> oldItem.selected == (newItem as AppCheckItem).selected
                }
            }
            // Only the selection flag counts: a media file whose other fields change while its
            // selection stays the same is not rebound.
            3 -> {
                (oldItem as BigfileMediaItem).isSelected == (newItem as BigfileMediaItem).isSelected
            }
            4 -> {
                oldItem as SettingViewItem
                newItem as SettingViewItem
                oldItem == newItem
            }
            5 -> {
                oldItem as String
                newItem as String
                TextUtils.equals(oldItem, newItem)
            }
            else -> {
                oldItem as VirusItem
                newItem as VirusItem
                oldItem == newItem
            }
        }
    }

    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            // The payload is the new enable flag, for example true when a schedule is switched on.
            1 -> {
                (newItem as ScheduleCleanItem).scheduleItem.enable
            }
            2 -> {
                // Empty-name items send their checkType and named ones their selected flag.
                when {
                    (oldItem as AppCheckItem).appName.isEmpty() && (newItem as AppCheckItem).appName.isEmpty() -> newItem.checkType
                    else -> (newItem as AppCheckItem).selected
                }
            }
            3 -> {
                return (newItem as BigfileMediaItem).isSelected
            }
            4 -> {
                // Payload 1 signals an isEnable flip; any other change gets null from the default,
                // which asks for a full bind.
                when {
                    (oldItem as SettingViewItem).isEnable != (newItem as SettingViewItem).isEnable -> 1
                    else -> super.getChangePayload(oldItem, newItem)
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
