/*
 * Compares RecyclerView items for DiffUtil, where the view type fixed at construction decides
 * which item class every comparison casts to, so mixed item classes throw ClassCastException.
 * Types 0 to 3 are intruder, cache-cleaning, app-toggle and big-file items, and any other value is
 * read as an ignore-boost model. Identity rests on a photo path, file path or package name, and
 * payloads let some types rebind only what changed.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.evronia.model.AppToggleEvent
import app.bigfile2.BigfileMediaItem
import app.boost.model.AddIgnoreBoostModel
import app.cleanitems.CacheAppItemCleaning
import app.viewitem.IntruderViewItem

class DiffCallback(private val viewType: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (viewType) {
            0 -> {
                (oldItem as IntruderViewItem) == (newItem as IntruderViewItem)
            }
            1 -> {
                (oldItem as CacheAppItemCleaning) == (newItem as CacheAppItemCleaning)
            }
            2 -> {
                (oldItem as AppToggleEvent) == (newItem as AppToggleEvent)
            }
            // Only the selection flag is compared, so a big file whose size or date changed while
            // its selection stayed the same counts as unchanged.
            3 -> {
                (oldItem as BigfileMediaItem).isSelected == (newItem as BigfileMediaItem).isSelected
            }
            else -> {
                (oldItem as AddIgnoreBoostModel) == (newItem as AddIgnoreBoostModel)
            }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // For type 3, items with the same file path count as the same item.
        return if (viewType == 0) {
            val oldIntruder = oldItem as IntruderViewItem
            val newIntruder = newItem as IntruderViewItem
            // Any two headers count as the same item, so a header row is never swapped out by
            // DiffUtil.
            if (oldIntruder.isHeader && newIntruder.isHeader) {
                true
            } else {
                oldIntruder.intruderItem.photo.path == newIntruder.intruderItem.photo.path
            }
        } else if (viewType == 1) {
            (oldItem as CacheAppItemCleaning).cacheMemory.path == (newItem as CacheAppItemCleaning).cacheMemory.path
        } else if (viewType == 2) {
            (oldItem as AppToggleEvent).app.packageName == (newItem as AppToggleEvent).app.packageName
        } else if (viewType == 3) {
            (oldItem as BigfileMediaItem).mediaFile.path == (newItem as BigfileMediaItem).mediaFile.path

        }else{
            (oldItem as AddIgnoreBoostModel).appEntity.packageName == (newItem as AddIgnoreBoostModel).appEntity.packageName
        }
    }

    /**
     * DiffUtil asks for a payload only for pairs that share identity but differ in content.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (viewType == 1) {
            // For type 1 the whole new item is the payload.
            newItem
        } else if (viewType == 3) {
            (newItem as BigfileMediaItem).isSelected
        }else if (viewType == 4){
            val oldBoost = oldItem as AddIgnoreBoostModel
            val newBoost = newItem as AddIgnoreBoostModel
            // Returns 0 only when the check flag flipped, for example false to true; otherwise the
            // default payload applies.
            if (oldBoost.isCheck != newBoost.isCheck) return 0 else super.getChangePayload(oldBoost,newBoost)
        }
        else {
            // Types 0, 2 and any value above 4 get the default payload.
            super.getChangePayload(oldItem, newItem)
        }
    }
}
