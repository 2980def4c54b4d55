/*
 * On every emission, whatever its value, shows a RequestPermissionDialog whose callback is
 * SuggestionScreenLambdaI, unless the activity's fragment manager already holds a fragment tagged
 * with that dialog's class name.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import app.bigfile.dialog.RequestPermissionDialog
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen
import suggestion.SuggestionViewModel

internal class SuggestionDialogObserverC<T>(
    private val suggestionScreen: SuggestionScreen,
    private val viewModel: SuggestionViewModel
) : Observer<T> {
    override fun onChanged(t: T) {
        // SuggestionDialogObserver and SuggestionDialogObserverB use the same tag, so a dialog
        // shown by any of them blocks the others.
        if (suggestionScreen.requireActivity().supportFragmentManager.findFragmentByTag(
                RequestPermissionDialog::class.java.name
            ) == null
        ) {
            RequestPermissionDialog.newInstance(
                SuggestionScreenLambdaI(
                    viewModel
                )
            ).show(
                suggestionScreen.requireActivity().supportFragmentManager,
                RequestPermissionDialog::class.java.name
            )
        }
    }
}
