/*
 * Observer that, when the observed value is true, shows PermissionRequestDialog for the result
 * screen inside runSafely, tagged with the dialog's class name. False does nothing, and a
 * non-Boolean value makes the cast throw.
 */
package app.batterysaver

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen
import app.ui.layout.PermissionRequestDialog

class ResultDialogObserver<T>(val screen: BatterySaverResultScreen) : Observer<T> {

    override fun onChanged(value: T) {
        if (value as Boolean) {
            screen.runSafely {
                PermissionRequestDialog.newInstance(screen)
                    .show(
                        screen.requireActivity().supportFragmentManager,
                        PermissionRequestDialog::class.java.name
                    )
            }
        }
    }

}
