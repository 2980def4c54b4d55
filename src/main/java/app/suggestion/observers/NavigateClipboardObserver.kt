package app.suggestion.observers

import androidx.lifecycle.Observer
import navigation.NavigateClipboardAndFinish
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

/**
 * Acts only on true; any value that is not a Boolean throws ClassCastException.
 */
class NavigateClipboardObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // Navigation goes through screen.debounce, never directly.
        if (value as Boolean) screen.debounce(NavigateClipboardAndFinish(screen))
    }
}
