package app.tallalia.coroutines

import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel

class ScanCacheAppAction(val mThis: JunkFileCleanerViewModel) {
    fun run() {
        // Stops any running scan before observing the app manager's scan state.
        mThis.appManager.stopScanning()
        mThis.appManager.appScanState.also {
            mThis.observeCleanState(it)
        }
    }
}
