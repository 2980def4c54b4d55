/*
 * On a true emission, passes NavigateToResultAndFinish for this screen to the screen's debounce;
 * false is ignored, and a non-Boolean value fails the cast.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.navigation.NavigateToResultAndFinish
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

internal class SuggestionNavObserverJ<T>(private val suggestionScreen: SuggestionScreen) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) {
            suggestionScreen.debounce(NavigateToResultAndFinish(suggestionScreen))
        }
    }
}
