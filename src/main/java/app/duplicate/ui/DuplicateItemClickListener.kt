/*
 * Handles taps on a photo cell. Type 0 toggles the photo's selected flag by rebuilding the group
 * row, along with the selected count of the row directly above when that row is a header, and then
 * publishes the new list to vm.items. Every other type posts the tapped photo to vm.eventTrigger.
 * Positions come from the holders at click time. A missing list, an out-of-range position or a
 * non-group row ends the click with no change.
 */
package app.duplicate.ui

import android.view.View
import app.model.PriveLioHeader
import app.model.PriveLioNormal

class DuplicateItemClickListener(
    private val adapter: DuplicateItemAdapter,
    private val holder: DuplicateItemAdapter.ItemViewHolder,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val vm = adapter.viewModel
                val parentPos = adapter.parentHolder.adapterPosition
                val itemPos = holder.adapterPosition
                val currentList = vm.itemsLiveData.value ?: return
                if (parentPos !in currentList.indices) return
                val parentSnapshot = currentList[parentPos]
                // getOrNull yields null for the first row, and as? yields null when the previous
                // row is not a header; in either case only the group row is updated.
                val header = currentList.getOrNull(parentPos - 1) as? PriveLioHeader

                if (parentSnapshot !is PriveLioNormal) return

                val photos = parentSnapshot.mediaFileList.toMutableList()
                if (itemPos !in photos.indices) return
                // Items are replaced with copies rather than mutated, so the old list held by the
                // LiveData stays unchanged.
                val curPhoto = photos[itemPos].copy(selected = !photos[itemPos].selected)
                photos[itemPos] = curPhoto

                // Counts selections after the toggle: a group with one of three photos selected
                // reaches 2 when an unselected photo is tapped.
                val headerSelected = photos.count { it.selected }
                val finalList = ArrayList(currentList)

                // header.sizeTotal is carried over unchanged, and only the selected count changes.
                finalList[parentPos] = PriveLioNormal(parentSnapshot.id, photos)
                if (header != null) {
                    finalList[parentPos - 1] = PriveLioHeader(header.id, headerSelected, header.sizeTotal)
                }

                vm.items.value = finalList
            }

            else -> {
                val vm = adapter.viewModel
                val parentPos = adapter.parentHolder.adapterPosition
                val itemPos = holder.adapterPosition
                val currentList = vm.itemsLiveData.value ?: return
                if (parentPos !in currentList.indices) return
                val parentSnapshot = currentList[parentPos]

                if (parentSnapshot !is PriveLioNormal) return
                if (itemPos !in parentSnapshot.mediaFileList.indices) return
                vm.eventTrigger.setValue(parentSnapshot.mediaFileList[itemPos])
            }
        }
    }
}
