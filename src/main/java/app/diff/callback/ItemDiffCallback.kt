/*
 * Compares list items for DiffUtil, with rules chosen by kind: 0 for BigfileMediaItem, 1 for
 * ClipboardViewItem, 2 for NotificationLockAppItemView, and plain equality for any other value.
 * Identity is the media uri, the clipboard id or the app package name. Media contents differ only
 * when isSelected changes, while the other kinds use equals. The returned payload lets a bound row
 * update in part instead of rebinding.
 */
package app.diff.callback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.antivirus.risk.MaliciousAppItem
import app.bigfile2.BigfileMediaItem
import app.lock.item.NotificationLockAppItemView
import clipboard.ClipboardViewItem

class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Returns 0 when the checked flag flipped and null otherwise, and a null payload means a full
     * rebind.
     */
    private fun getChangePayload(oldItem: ClipboardViewItem, newItem: ClipboardViewItem)
            = if (newItem.checked != oldItem.checked) 0 else null

    fun getLockAppChangePayload(oldItem: NotificationLockAppItemView, newItem: NotificationLockAppItemView)
            = newItem.isCheck

    /**
     * The payload is the new selection state, e.g. true when an item has just become selected.
     */
    fun getMediaChangePayload(item1: BigfileMediaItem, item2: BigfileMediaItem)
            = item2.isSelected

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (this.kind) {
            // Each cast throws ClassCastException if the list holds a type that does not match
            // kind.
            0 -> (oldItem as BigfileMediaItem).mediaFile.uri == (newItem as BigfileMediaItem).mediaFile.uri
            1 -> (oldItem as ClipboardViewItem).clipboardItem.id == (newItem as ClipboardViewItem).clipboardItem.id
            2 -> (oldItem as NotificationLockAppItemView).notificationLockApp.appEntity.pkgName == (newItem as NotificationLockAppItemView).notificationLockApp.appEntity.pkgName
            else -> oldItem == newItem
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (this.kind) {
            0 -> (oldItem as BigfileMediaItem).isSelected == (newItem as BigfileMediaItem).isSelected
            1 -> oldItem == newItem
            2 -> oldItem == newItem
            else -> oldItem == newItem
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (kind) {
            1 -> this.getChangePayload(oldItem as ClipboardViewItem, newItem as ClipboardViewItem)
            2 -> this.getLockAppChangePayload(oldItem as NotificationLockAppItemView, newItem as NotificationLockAppItemView)
            0 -> this.getMediaChangePayload(oldItem as BigfileMediaItem, newItem as BigfileMediaItem)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
