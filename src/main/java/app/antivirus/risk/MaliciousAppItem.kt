/*
 * Holds one threat result: its ThreatType with an optional VirusItem or list of RiskItems.
 */
package app.antivirus.risk

import app.model.RiskItem
import app.model.VirusItem
import com.example.antivirus.applock.clean.ThreatType

data class MaliciousAppItem (
    val type: ThreatType,
    val virusItem: VirusItem?,
    val listRiskItem: List<RiskItem>?,
)
