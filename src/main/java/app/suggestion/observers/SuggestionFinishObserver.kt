/*
 * On a true emission, navigates through the private-browser action and then finishes the hosting
 * activity, if there is one; false emissions do nothing.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.navigation.navigateIfAction
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen

internal class SuggestionFinishObserver<T>(private val suggestionScreen: SuggestionScreen) : Observer<T> {
    override fun onChanged(t: T) {
        // A value that is not a Boolean fails this cast.
        if (t as Boolean) {
            suggestionScreen.findNavController().navigateIfAction(R.id.action_main_screen_to_private_browser_navigation)
            suggestionScreen.activity?.finish()
        }
    }
}
