/*
 * Immutable pairing of a ScanStatus with the name of its task.
 */
package app.scan.item

import app.wifi2.ScanStatus

data class ScanningViewItem(
    val scanningItem: ScanStatus,
    val taskName: String
)
