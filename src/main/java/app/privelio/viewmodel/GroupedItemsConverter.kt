/*
 * Turns a map of item groups into one flat display list, reading the view model's selection mode
 * while it converts. Each kept group is sorted by quantity and wrapped into unselected PriveLio
 * entries. It is paired with a header whose selected count is filled in only after any
 * preselection. The output follows the map's own entry order.
 */
package app.privelio.viewmodel

import app.repositories.PriveLioItem
import app.model.PriveLio
import app.model.PriveLio2
import app.model.PriveLioHeader
import app.model.PriveLioNormal

/**
 * Each group with at least two items becomes a header followed by its PriveLioNormal.
 * Smaller groups are dropped. For example, groups of sizes 1, 2 and 3 give four entries.
 */
class GroupedItemsConverter(
    private val groupedItems: Map<Int, List<PriveLioItem>>,
    private val viewModel: PriveLioMainViewModel
) {
    // Orders items by quantity, largest first
    class ItemComparator : Comparator<PriveLioItem> {
        /**
         * Passing o2 first reverses the natural order; for example, quantities 3, 7, 5 sort as 7,
         * 5, 3. Equal quantities return 0, and because sortedWith is stable they keep their input
         * order.
         */
        override fun compare(o1: PriveLioItem, o2: PriveLioItem): Int {
            return compareValues(o2.quantity, o1.quantity)
        }
    }

    fun convert(): MutableList<PriveLio2> {
        val resultList = mutableListOf<PriveLio2>()

        groupedItems.entries.forEach {
            if (it.value.size >= 2) {
                val listDuplicateImage: MutableList<PriveLio> = mutableListOf()
                val listImages = it.value.sortedWith(ItemComparator())
                val header = PriveLioHeader(
                    it.key,
                    0,
                    listImages.size
                )
                resultList.add(
                    header
                )
                listImages.forEach { item ->
                    listDuplicateImage.add(
                        PriveLio(
                            priveLioItem = item,
                            selected = false,
                            quality = item.quantity
                        )
                    )
                }
                val priveLioNormal = PriveLioNormal(
                    it.key,
                    listDuplicateImage
                )
                // In selection mode every copy except the first one is preselected
                if (viewModel.selectionModeLiveData.value == true) {
                    // For example, a group sorted as 7, 5, 3 in selection mode gets its 5 and 3
                    // items selected, so the header count becomes 2; outside selection mode the
                    // count stays 0.
                    priveLioNormal.mediaFileList.forEachIndexed { index, priveLio ->
                        if (index > 0) {
                            priveLio.selected = true
                        }
                    }
                }
                header.currentSelected = priveLioNormal.mediaFileList.count {
                    it.selected
                }
                resultList.add(
                    priveLioNormal
                )
            }
        }
        return resultList
    }
}
