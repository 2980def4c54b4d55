/*
 * On invoke, passes the held AppEntity to insertApp on the VirusWhiteListViewModel's repository.
 */
package app.belrilio.viewmodels

import app.model.AppEntity

class RemoveIgnoreRiskItemAction(private val repository: VirusWhiteListViewModel, private val riskItem: AppEntity) {
    suspend fun invoke() {
        repository.repository.insertApp(riskItem)
    }
}
