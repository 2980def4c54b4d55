/*
 * After one second, restarts the view model's cache scan in viewModelScope and marks auto-clean as
 * started.
 */
package app.tallalia.screens

import androidx.lifecycle.viewModelScope

import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaScanningScreen

import app.tallalia.coroutines.ScanCacheAppAction

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun TallaLiaScanningScreen.scanningObserveData() {
    delay(1000L)
    viewModel.let { viewModel ->
        viewModel.loadJob?.cancel()
        viewModel.loadJob = viewModel.viewModelScope.launch { ScanCacheAppAction(viewModel).run() }
        viewModel.autoCleanStarted = true
    }
}
