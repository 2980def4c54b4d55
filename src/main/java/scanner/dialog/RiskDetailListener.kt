/*
 * Receives the item confirmed in RiskDetailDialog; as a fun interface, a lambda can implement it.
 */
package scanner.dialog

import app.model.RiskItem

fun interface RiskDetailListener {
    fun onRiskActionRequested(riskItem: RiskItem)
}
