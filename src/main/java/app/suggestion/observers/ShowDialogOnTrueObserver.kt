/*
 * Opens a GrantPermissionDialog built around a callback that takes the shared SuggestionViewModel,
 * showing it in the hosting activity's fragment manager.
 */
package app.suggestion.observers

import androidx.lifecycle.Observer
import appmanager.GrantPermissionDialog
import com.example.antivirus.applock.clean.functions.suggestion.screens.SuggestionScreen
import app.bigfile.dialog.RequestPermissionDialog
import suggestion.SuggestionViewModel

class ShowDialogOnTrueObserver<T : Any>(
    private val screen: SuggestionScreen,
    private val sharedState: SuggestionViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast only checks the type, so true and false both open the dialog.
        value as Boolean
        // The tag is RequestPermissionDialog's class name, the same tag ShowTaggedDialogObserver
        // looks up before it shows a dialog.
        GrantPermissionDialog.newInstance(SuggestionScreenLambdaC(sharedState)).show(
            screen.requireActivity().supportFragmentManager,
            RequestPermissionDialog::class.java.name
        )
    }
}
