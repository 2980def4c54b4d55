/*
 * On invoke, passes the held VirusItem to deleteApp on the VirusIgnoreListViewModel's repository.
 */
package app.belrilio.viewmodels

import app.model.VirusItem

class RemoveIgnoreVirusItemAction(
    private val repository: VirusIgnoreListViewModel,
    private val item: VirusItem,
) {
    suspend fun invoke() {
        repository.repository.deleteApp(item)
    }
}
