/*
 * Shows a GrantPermissionDialog in the hosting activity, passing it a callback made from the
 * shared SuggestionViewModel and tagging it with GrantPermissionDialog's class name.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import appmanager.GrantPermissionDialog
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen
import suggestion.SuggestionViewModel

class ShowSupportDialogObserver<T : Any>(
    private val screen: SuggestionScreen,
    private val sharedState: SuggestionViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        // Only the type is checked here; true and false both show the dialog.
        value as Boolean
        GrantPermissionDialog.newInstance(SuggestionScreenLambdaD(sharedState)).show(
            screen.requireActivity().supportFragmentManager,
            GrantPermissionDialog::class.java.name
        )
    }
}
