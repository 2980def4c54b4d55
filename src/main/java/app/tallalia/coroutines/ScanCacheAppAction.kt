package app.tallalia.coroutines

import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel

class ScanCacheAppAction(val viewModel: JunkFileCleanerViewModel) {
    fun run() {
        // Starts the cache scan, then observes the app manager's scan state.
        viewModel.appManager.startCacheScanning()
        viewModel.appManager.cacheScanState.also {
            viewModel.observeCleanState(it)
        }
    }
}
