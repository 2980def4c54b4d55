/*
 * Holds one list row, either a header or a RiskItem, with mutable check flags.
 */
package app.antivirus.risk

import app.model.RiskItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

data class RiskViewItem (
    val riskItem: RiskItem?,
    val isHeader : Boolean,
    var isCheck : Boolean,
    var checkType : CheckState?
)
