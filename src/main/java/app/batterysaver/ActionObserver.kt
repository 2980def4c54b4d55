/*
 * Observer that, whenever the observed value is true, starts the result screen's accessibility
 * permission request; false does nothing, and a non-Boolean value makes the cast throw.
 */
package app.batterysaver

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatterySaverResultScreen
import app.permission.AccessibilityPermissionRequest

class ActionObserver<T>(val screen: BatterySaverResultScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            AccessibilityPermissionRequest.requestAccessibility(screen.accessibilityPermissionRequest)
        }
    }
}
