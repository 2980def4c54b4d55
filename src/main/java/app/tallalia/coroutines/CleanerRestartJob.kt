/*
 * Restarts the cleaner's refresh: any stored refresh job is cancelled, then a new one in the view
 * model's scope runs FakeScanPercentAction.
 */
package app.tallalia.coroutines

import androidx.lifecycle.viewModelScope
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import kotlinx.coroutines.launch

internal fun cleanerRestartJob(viewModel: JunkFileCleanerViewModel) {
    viewModel.refreshJob?.cancel()
    viewModel.refreshJob = viewModel.viewModelScope.launch { FakeScanPercentAction(viewModel).run() }
}
