/*
 * On a true value, this shows an OverlayPermissionDialog over the setup screen's activity. Its
 * dismiss callback is XiaomiPermissionAction, so closing the dialog runs the overlay-permission
 * flow.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.ui.layout.OverlayPermissionDialog
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class EnableButtonDialogObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isEnabled = value as Boolean
        with(screen) {

            if (isEnabled) {
                // The dialog is tagged with its class name, so this lookup stops a second copy
                // from being shown while one is already attached.
                if (requireActivity().supportFragmentManager.findFragmentByTag(
                        OverlayPermissionDialog::class.java.name
                    ) == null
                ) {
                    val dialog = OverlayPermissionDialog().apply {
                        dismissCallback = XiaomiPermissionAction(screen)
                    }
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        OverlayPermissionDialog::class.java.name
                    )
                }
            }
        }

    }
}
