/*
 * Shows a RequestPermissionDialog with a callback built from the shared SuggestionViewModel,
 * unless a fragment with that dialog's class-name tag is already attached; requireActivity throws
 * if the screen is detached.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen
import app.bigfile.dialog.RequestPermissionDialog
import suggestion.SuggestionViewModel

class ShowTaggedDialogObserver<T : Any>(
    private val screen: SuggestionScreen,
    private val sharedState: SuggestionViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        value as Boolean
        // Shows the dialog only when it is not already on screen.
        if (screen.requireActivity().supportFragmentManager.findFragmentByTag(RequestPermissionDialog::class.java.name) == null) {
            // Uses the same tag the lookup searched for, so emissions that arrive while this
            // dialog is attached are skipped.
            RequestPermissionDialog.newInstance(SuggestionScreenLambdaF(sharedState)).show(
                screen.requireActivity().supportFragmentManager,
                RequestPermissionDialog::class.java.name
            )
        }
    }
}
