/*
 * On a true emission, hands the screen's overlayPermissionRequest to
 * OverlayPermissionHelper.checkOverlayOnResume; false is ignored, and non-Boolean values throw
 * ClassCastException.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.OverlayPermissionRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

class ShowBannerObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) OverlayPermissionRequest.OverlayPermissionHelper.checkOverlayOnResume(screen.overlayPermissionRequest)
    }
}
