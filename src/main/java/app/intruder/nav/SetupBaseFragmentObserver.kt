/*
 * When the emitted Boolean is true, this passes an OverlayPermissionRequestAction for the setup
 * screen to the screen's debounce. A false value does nothing.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.navigation.OverlayPermissionRequestAction
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class SetupBaseFragmentObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isEnabled = value as Boolean
        if (isEnabled) {
            with(screen) { debounce(OverlayPermissionRequestAction(screen)) }
        }

    }
}
