/*
 * When the observed value is true, opens the storage permission guide with the screen's
 * permissionCallback; false does nothing and a non-Boolean fails the cast.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import app.permission.StoragePermissionRequest.StoragePermissionHelper
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class ScanStartObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            StoragePermissionHelper.showStorageGuide(screen.permissionCallback)
        }
    }
}
