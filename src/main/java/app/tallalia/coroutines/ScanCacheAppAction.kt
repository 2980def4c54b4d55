package app.tallalia.coroutines

import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel

class ScanCacheAppAction(val mThis: JunkFileCleanerViewModel) {
    fun run() {
        // Stops any running scan before observing the app manager's scan state.
        mThis.appManager.startCacheScanning()
        mThis.appManager.cacheScanState.also {
            mThis.observeCleanState(it)
        }
    }
}
