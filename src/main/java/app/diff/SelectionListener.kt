/*
 * Receives a select-all request and single AppLockViewItem selections.
 */
package app.diff

import app.viewitem.AppLockViewItem

interface SelectionListener {
    fun onSelectAll()
    fun onItemSelected(appLockItem: AppLockViewItem)
}
