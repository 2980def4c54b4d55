/*
 * On invoke, hands the held VirusItem to updateApp on the cleaner view model's repository.
 */
package app.belrilio.viewmodels

import app.model.VirusItem

class SkipVirusItemAction(private val viewModel: VirusCleanerViewModel, val virusItem: VirusItem) {
    suspend fun invoke() {
        viewModel.getRepository().updateApp(virusItem)
    }
}
