/*
 * Receives the AppLockViewItem of whichever AppLockAdapter row or header is clicked.
 */
package app.diff

import app.viewitem.AppLockViewItem

interface AppItemClickListener {
    fun onItemClick(item: AppLockViewItem)
}
