/*
 * Every emitted value, true or false, requests camera permission through the setting screen's
 * permissionCallback, and the cast Boolean is never checked.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.permission.CameraPermissionRequest
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen

class UsageAccessObserver<T>(private val screen: AppLockSettingScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isEnabled = value as Boolean
        with(screen) { CameraPermissionRequest.requestCameraPermission(permissionCallback) }

    }
}
