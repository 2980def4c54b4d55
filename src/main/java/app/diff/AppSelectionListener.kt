/*
 * Callback that hands a changed IntruderViewItem to its implementer.
 */
package app.diff

import app.viewitem.IntruderViewItem

interface AppSelectionListener {
    fun onSelectionChanged(item: IntruderViewItem)
}
