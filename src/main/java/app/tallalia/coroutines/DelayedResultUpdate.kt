/*
 * After a one-second delay, sets the checked count to 100 and then publishes the given scan result
 * to the clean-state mediator.
 */
package app.tallalia.coroutines

import app.repositories.CacheMemoryScanningInfo
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import kotlinx.coroutines.delay

internal suspend fun delayedResultUpdate(viewModel: JunkFileCleanerViewModel, result: CacheMemoryScanningInfo) {
    delay(1000L)
    viewModel.checkedCount.value = 100
    viewModel.cleanStateMediator.value = result
}
