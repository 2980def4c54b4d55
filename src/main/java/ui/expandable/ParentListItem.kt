/*
 * Contract for expandable parents: child list, initial expansion and an expansion setter.
 */
package ui.expandable

interface ParentListItem {

    val childItemList: List<*>

    val isInitiallyExpanded: Boolean

    fun setExpanded(expanded: Boolean)
}
