/*
 * On a true emission, wraps the screen in NavigateAppManagerAndFinish and hands it to
 * screen.debounce; false is ignored, and any non-Boolean value fails the cast.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.navigation.NavigateAppManagerAndFinish
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

class NavigateAppManagerObserver<T : Any>(private val screen: SuggestionScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) screen.debounce(NavigateAppManagerAndFinish(screen))
    }
}
