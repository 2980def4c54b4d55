/*
 * Decides, for a RecyclerView list diff, whether two items are the same entry, whether their shown
 * contents match, and which payload to hand the adapter for a partial rebind. One instance serves
 * one item type, picked by callbackType at construction: 0 for ApkEntityItem, 1 to 4 for the other
 * list models, and any other value, negative ones included, for PermissionData. DiffUtil calls
 * areItemsTheSame first, then areContentsTheSame only for pairs that passed it, then
 * getChangePayload only for pairs whose contents differ. Every branch casts both arguments, so a
 * list holding a type other than the chosen one throws ClassCastException.
 */
package app.apklist

import androidx.recyclerview.widget.DiffUtil
import app.bigfile2.BigfileMediaItem
import app.cleanitems.ApkEntityItem
import app.lock.item.DraroTorInfoViewItem
import app.model.PriveLio
import app.midafen.MidaFenBookmarkViewItem
import app.risk.PermissionData

// callbackType selects which item type is compared; any value above 4 compares PermissionData
class ApkDiffCallback(val callbackType: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Identity keys are the file path for types 1 and 2, the id for types 3 and 4, and the
     * permission name otherwise; type 3 also needs a matching isHeader, so a header and a row that
     * share an id stay separate entries.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (callbackType) {
            1 -> {
                (oldItem as BigfileMediaItem).mediaFile.path ==
                        (newItem as BigfileMediaItem).mediaFile.path
            }
            2 -> {
                val oldPriveLioItem = oldItem as PriveLio
                val newDuplicateBigPhotoItem = newItem as PriveLio
                oldPriveLioItem.priveLioItem.mediaFile.path ==
                        newDuplicateBigPhotoItem.priveLioItem.mediaFile.path
            }
            3 -> {
                val oldItemd = oldItem as DraroTorInfoViewItem
                val newItemd = newItem as DraroTorInfoViewItem
                oldItemd.draroTorInfo.id == newItemd.draroTorInfo.id &&
                        oldItemd.isHeader == newItemd.isHeader
            }
            4 -> {
                val oldItemd = oldItem as MidaFenBookmarkViewItem
                val newItemd = newItem as MidaFenBookmarkViewItem
                oldItemd.midaFenBookmarkItem.id == newItemd.midaFenBookmarkItem.id
            }
            0 -> {
                val oldItemd = oldItem as ApkEntityItem
                val newItemd = newItem as ApkEntityItem
                // When at least one side is a row, the pair matches on label, with a null entity
                // or null label counted as empty text; any two headers always count as the same
                // item.
                if (!oldItemd.header || !newItemd.header) {
                    (oldItemd.apkEntity?.label ?: "") == (newItemd.apkEntity?.label ?: "")
                } else {
                    true
                }
            }
            else -> {
                val oldItemd = oldItem as PermissionData
                val newItemd = newItem as PermissionData
                oldItemd.permissionName == newItemd.permissionName
            }
        }

    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (callbackType) {
            0 -> {
                val oldItemd = oldItem as ApkEntityItem
                val newItemd = newItem as ApkEntityItem
                (!oldItemd.header || !newItemd.header) && oldItemd.checked == newItemd.checked
            }
            1 -> {
                (oldItem as BigfileMediaItem).isSelected == (newItem as BigfileMediaItem).isSelected &&
                        oldItem.mediaFile.size == newItem.mediaFile.size
            }
            2 -> {
                val oldPriveLioItem = oldItem as PriveLio
                val newDuplicateBigPhotoItem = newItem as PriveLio
                oldPriveLioItem.priveLioItem.mediaFile.path ==
                        newDuplicateBigPhotoItem.priveLioItem.mediaFile.path &&
                        oldPriveLioItem.selected == newDuplicateBigPhotoItem.selected
            }
            3 -> {
                val oldItemd = oldItem as DraroTorInfoViewItem
                val newItemd = newItem as DraroTorInfoViewItem
                // draroTorInfo is compared with ==, which calls its equals, so any change inside
                // it counts as changed content.
                oldItemd.isCheck == newItemd.isCheck && oldItemd.isOpen == newItemd.isOpen &&
                        oldItemd.draroTorInfo == newItemd.draroTorInfo &&
                        oldItemd.count == newItemd.count
            }
            4 -> {
                // The item's own equals decides the whole content check.
                oldItem as MidaFenBookmarkViewItem == newItem as MidaFenBookmarkViewItem
            }
            else -> {
                (oldItem as PermissionData) == (newItem as PermissionData)
            }
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (callbackType) {
            0 -> {
                val oldItemd = oldItem as ApkEntityItem
                val newItemd = newItem as ApkEntityItem
                // The payload type follows the kind of row: a header pair yields its CheckState
                // and a row yields the new checked flag as a Boolean, which are exactly the types
                // ApkListAdapter casts the first payload to.
                return if (oldItemd.header && newItemd.header) {
                    newItemd.checkType
                } else {
                    newItemd.checked
                }
            }
            1 -> {
                // A changed size needs a full rebind (null payload); otherwise only the selection is redrawn.
                if ((oldItem as BigfileMediaItem).mediaFile.size == (newItem as BigfileMediaItem).mediaFile.size) newItem.isSelected else null
            }
            2 -> {
                // Returns the marker 1 only when the selection flipped; a pair that differs only
                // by path gets null, which means a full rebind.
                return if ((oldItem as PriveLio).selected != (newItem as PriveLio).selected) {
                    1
                } else {
                    null
                }
            }
            3 -> {
                val oldItemd = oldItem as DraroTorInfoViewItem
                val newItemd = newItem as DraroTorInfoViewItem
                // Checks run in priority order and report a single marker. If both isCheck and
                // count changed, the payload is 0 and the count change goes unreported. If only
                // draroTorInfo changed, the result is null, which means a full rebind.
                if (oldItemd.isCheck != newItemd.isCheck) {
                    0
                } else if (oldItemd.isOpen != newItemd.isOpen) {
                    1
                } else {
                    if (oldItemd.count != newItemd.count) 2 else null
                }

            }
            4 -> {
                if ((oldItem as MidaFenBookmarkViewItem).isDeleting != (newItem as MidaFenBookmarkViewItem).isDeleting) {
                    1
                } else {
                    // The base ItemCallback returns null here, so any change other than isDeleting
                    // leads to a full rebind.
                    super.getChangePayload(oldItem, newItem)
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
