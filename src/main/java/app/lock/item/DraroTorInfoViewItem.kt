/*
 * Row state for a DraroTorInfo; defaults are not a header, open, notification shown, count zero.
 */
package app.lock.item

import app.model.DraroTorInfo

data class DraroTorInfoViewItem(
    val draroTorInfo: DraroTorInfo,
    var isCheck: Boolean,
    var isHeader: Boolean = false,
    var isOpen: Boolean = true,
    var isNotificationShow: Boolean = true,
    var count: Int = 0
)
