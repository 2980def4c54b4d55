/*
 * Callback through which the notification list reports the item of a tapped row.
 */
package app.lock.notification

import app.lock.item.NotificationLockAppItemView

interface NotificationClickListener {
    fun onItemClicked(item: NotificationLockAppItemView)
}
