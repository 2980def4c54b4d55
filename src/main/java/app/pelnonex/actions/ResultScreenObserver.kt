/*
 * On each true value, shows a PermissionRequestDialog for the screen, tagged with the dialog's
 * class name, and does so inside screen.debounce. False is ignored, and a non-Boolean value makes
 * the cast throw.
 */
package app.pelnonex.actions

import androidx.lifecycle.Observer
import app.ui.layout.PermissionRequestDialog
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen

class ResultScreenObserver<T>(val screen: PelnoNexResultScreen): Observer<T> {
    override fun onChanged(it: T?) {
        if (it as Boolean) {
            screen.debounce {
                PermissionRequestDialog.newInstance(
                    screen
                ).show(
                    screen.requireActivity().supportFragmentManager,
                    PermissionRequestDialog::class.java.name
                )
            }
        }
    }
}
