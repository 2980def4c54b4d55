/*
 * Pairs a NotificationLockApp with a mutable checked flag for list rows.
 */
package app.lock.item

import app.model.NotificationLockApp

data class NotificationLockAppItemView(
    val notificationLockApp: NotificationLockApp,
    var isCheck: Boolean
)
