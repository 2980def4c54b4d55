/*
 * Callbacks for a row's delete-icon tap and switch toggle.
 */
package app.autoscan

import app.schedule.ScheduleScanItem

interface AutoScanItemListener {
    fun onItemChecked(position: Int, scanItem: ScheduleScanItem)
    fun onClickSwitchItem(position: Int, scanItem: ScheduleScanItem)
}
