/*
 * When the observed value is true, requests usage access with the screen's
 * secondaryPermissionCallback; false does nothing and a non-Boolean fails the cast.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import app.permission.UsageAccessRequest.UsageAccessHelper
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class ScanStopObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            UsageAccessHelper.requestUsageAccess(screen.secondaryPermissionCallback)
        }
    }
}
