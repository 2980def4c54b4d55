/*
 * Keeps only checked non-header rows, casts each row's riskItem to RiskItem and hands their app
 * entities to insertAll in one call.
 */
package app.belrilio.viewmodels

import app.antivirus.risk.RiskViewItem
import app.model.RiskItem

class SkipRiskItemsAction(private val riskItems: List<RiskViewItem>, val viewModel: VirusCleanerViewModel) {
    suspend fun invoke() {
        riskItems.filter{it.isCheck && !it.isHeader}.map { it.riskItem }.let { riskItem->
            viewModel.getRepository().insertAll(riskItem.map { (it as RiskItem).appEntity })
        }
    }
}
