/*
 * Receives row taps and checkbox or select-all toggles from RiskItemAdapter.
 */
package app.scan.ui

import app.antivirus.risk.RiskViewItem

interface RiskActionListener {
    fun onItemClicked(item: RiskViewItem)
    fun onCheckChanged(item: RiskViewItem)
}
