/*
 * On true, asks UsageAccessHelper.requestUsageAccess to act on the screen's usageAccessRequest;
 * false is ignored, and non-Boolean values fail the cast.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.permission.UsageAccessRequest
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

class ShowStatusObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) UsageAccessRequest.UsageAccessHelper.requestUsageAccess(screen.usageAccessRequest)
    }
}
