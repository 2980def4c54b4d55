/*
 * Callbacks for when an app item is selected, deselected or removed from a selection.
 */
package app.lock.notification

import app.lock.item.DraroTorInfoViewItem

interface NotificationActionListener {
    fun onAppSelected(clickedApp: DraroTorInfoViewItem)
    fun onAppDeselected(clickedApp: DraroTorInfoViewItem)
    fun onAppRemoved(clickedApp: DraroTorInfoViewItem)
}
