/*
 * One expandable group section: it holds its child rows, their summed size and the group's check
 * state, and meets the ParentListItem contract through a private expansion flag.
 */
package app.mireria

import app.junk.JunkFileType
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import ui.expandable.ParentListItem

data class ParentJunkItem(
        val name: JunkFileType,
        val junkList: List<MireRiaItem>,
        var totalSize: Long,
        val isSuggest: Boolean,
        var isSelectAll: Boolean,
        private var isExpanded: Boolean,
        var checkType: CheckState
) : ParentListItem {
    /**
     * Reads the current flag, so it reflects any earlier setExpanded call.
     */
    override val isInitiallyExpanded: Boolean get() = this.isExpanded

    override fun setExpanded(expanded: Boolean) {
        this.isExpanded = expanded
    }

    /**
     * The children are the MireRiaItem rows in junkList.
     */
    override val childItemList: List<*> get() = junkList
}
