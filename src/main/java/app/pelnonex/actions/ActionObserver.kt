/*
 * Each time the observed value is true, starts the accessibility request held by the screen. False
 * is ignored, a non-Boolean value makes the cast throw, and accessibilityRequest must already be
 * set.
 */
package app.pelnonex.actions

import androidx.lifecycle.Observer
import app.permission.AccessibilityPermissionRequest
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen

class ActionObserver<T>(val screen: PelnoNexResultScreen): Observer<T> {
    override fun onChanged(it: T?) {
        if (it as Boolean) {
            AccessibilityPermissionRequest.AccessibilityPermissionHelper.requestAccessibility(
                screen.accessibilityRequest!!
            )
        }
    }
}
