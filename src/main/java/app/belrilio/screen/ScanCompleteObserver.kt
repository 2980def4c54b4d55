/*
 * Observer that, on a false value, starts goToSuggestionScreenCoroutine once the result screen is
 * resumed, and a true value does nothing.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

internal class ScanCompleteObserver<T>(private val screen: BelriLioResultScreen): Observer<T> {
    override fun onChanged(value: T) {
        val finished = value as Boolean
        // launchWhenResumed suspends the coroutine while the screen is paused and continues it
        // after the screen resumes.
        if (!finished) screen.lifecycleScope.launchWhenResumed {
            screen.goToSuggestionScreenCoroutine()
        }
    }
}
