/*
 * Keeps one ScanStatus per outcome id (0 waiting, 2 safe, 3 unsafe, 4 error), plus a fallback slot
 * for ids with no slot of their own.
 */
package app.wifi2

import com.example.wifiscanner.WifiScanResultType

class ScanStates {
    var unknownState = ScanStatus(-1)
    var waitingState = ScanStatus(0)
    var safeState = ScanStatus(2)
    var unsafeState = ScanStatus(3)
    var errorState = ScanStatus(4)

    // ids other than 0, 2, 3 and 4 are ignored
    fun updateState(stateID: Int, newState: WifiScanResultType, result: EncryptionResult?) {
        when (stateID) {
            0 -> {
                // Replaces the whole slot rather than changing it, so a ScanStatus obtained
                // earlier from getState keeps its old values.
                waitingState = ScanStatus(0, newState, result)
            }
            2 -> {
                safeState = ScanStatus(2, newState, result)
            }
            3 -> {
                unsafeState = ScanStatus(3, newState, result)
            }
            4 -> {
                errorState = ScanStatus(4, newState, result)
            }
        }
    }

    /**
     * Any other id, including 1 and −1, returns unknownState, whose index is −1 and which
     * updateState never replaces.
     */
    fun getState(stateID: Int): ScanStatus {
        return when (stateID) {
            0 -> waitingState
            2 -> safeState
            3 -> unsafeState
            4 -> errorState
            else -> unknownState
        }
    }
}
