package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.UsageStatsRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

/**
 * Acts only on true; any value that is not a Boolean throws ClassCastException.
 */
class ShowPendingDialogObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // Passes the screen's usageStatsRequest to the companion helper.
        if (value as Boolean) UsageStatsRequest.UsageStatsHelper.showGuideToast(screen.usageStatsRequest)
    }
}
