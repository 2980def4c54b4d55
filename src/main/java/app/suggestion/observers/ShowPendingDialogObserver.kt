package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.OverlayPermissionRequest
import app.permission.UsageStatsRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

/**
 * Acts only on true; any value that is not a Boolean throws ClassCastException.
 */
class ShowPendingDialogObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // App lock's grants one after the other: usage access (the guide), then the overlay.
        if (value as Boolean) {
            if (!screen.usageStatsRequest.isGranted()) UsageStatsRequest.UsageStatsHelper.showGuideToast(screen.usageStatsRequest)
            else OverlayPermissionRequest.OverlayPermissionHelper.checkOverlayOnResume(screen.overlayPermissionRequest)
        }
    }
}
