package app.scan.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.wifi2.ScanStates
import app.wifi2.ScanStatus
import kotlinx.coroutines.Job

/**
 * Shared state of the Wi-Fi security checks: the running check job (each check waits for the one
 * before), the slots' states and the LiveData the repository hands to the screen.
 */
object WifiScannerState {
    val instance get() = this
    var initialized = false
    lateinit var appContext: Context
    var scanJob: Job? = null
    val scanStates = ScanStates()
    val scanState = MutableLiveData<ScanStatus>()
    val infoState = MutableLiveData<ScanStatus>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Posts [status] to the owner's scanState on the main thread, in call order. */
    fun notifyState(owner: WifiScannerState, status: ScanStatus) {
        mainHandler.post { owner.scanState.value = status }
    }
}
