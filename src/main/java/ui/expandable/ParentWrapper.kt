package ui.expandable

/**
 * isInitiallyExpanded and childListItem default to values read once when the wrapper is built;
 * isExpanded starts false either way.
 */
internal data class ParentWrapper(
    var isExpanded: Boolean = false,//whether expanded or not
    var parentListItem: ParentListItem,//will keep the reference of the parentListItme object
    var isInitiallyExpanded: Boolean = parentListItem.isInitiallyExpanded,//whether initially expanded
    var childListItem: List<*> = parentListItem.childItemList//make a direct reference to the childListItem list
) {

    /**
     * Sets both the wrapper and the item so their expanded states stay equal.
     */
    fun updateExpanded(expanded: Boolean) {
        isExpanded = expanded
        parentListItem.setExpanded(expanded)
    }
}
