/*
 * Every emitted value, true or false, requests camera permission through the manager screen's
 * permissionCallback, and the cast Boolean is never checked.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.permission.CameraPermissionRequest
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class ToggleObserver<T>(private val screen: AppLockManagerScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isEnabled = value as Boolean
        CameraPermissionRequest.requestCameraPermission(screen.permissionCallback)

    }
}
