/*
 * Hands one app entity to the view model's junk scanner to clear, as a suspending call.
 */
package app.tallalia.coroutines

import app.model.AppEntity
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel

class AddItemToIgnoreListAction(val viewModel: JunkFileCleanerViewModel, private val item: AppEntity) {
    suspend fun run() {
        viewModel.junkScanner.clearAppEntity(item)
    }
}
