/*
 * Tells DiffUtil how to match items, compare their contents and build change payloads, with type 0
 * treating every item as ScheduleScanItem.
 */
package app.autoscan

import androidx.recyclerview.widget.DiffUtil
import app.schedule.ScheduleScanItem

/**
 * Type 0 compares schedule scan items; any other type compares items by equality.
 */
class AutoScanDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Rows match when their schedule ids are equal, even if other fields differ.
        return if (type == 0)
            (oldItem as ScheduleScanItem).scheduleItem.id == (newItem as ScheduleScanItem).scheduleItem.id
        else
            (oldItem) == (newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (type == 0)
            (oldItem as ScheduleScanItem) == (newItem as ScheduleScanItem)
        else
            (oldItem) == (newItem)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        // The payload is just the new enable flag.
        return if (type == 0)
            (newItem as ScheduleScanItem).scheduleItem.enable
        else
            super.getChangePayload(oldItem, newItem)
    }
}
