/*
 * On true, passes the screen's wifiScannerPermissionRequest to
 * WifiScannerPermissionHelper.showGuideToast; false is ignored, and a value that is not Boolean
 * throws ClassCastException.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.WifiScannerPermissionRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

class ShowPromptObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) WifiScannerPermissionRequest.WifiScannerPermissionHelper.showGuideToast(screen.wifiScannerPermissionRequest)
    }
}
