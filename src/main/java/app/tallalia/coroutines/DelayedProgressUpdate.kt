/*
 * After a one-second delay, publishes the given scan info to the scan-state mediator and then sets
 * the selected count to 100.
 */
package app.tallalia.coroutines

import app.junk.JunkFileScanInfo
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import kotlinx.coroutines.delay

internal suspend fun delayedProgressUpdate(viewModel: JunkFileCleanerViewModel, progress: JunkFileScanInfo) {
    delay(1000L)
    viewModel.scanStateMediator.value = progress
    viewModel.selectedCount.value = 100
}
