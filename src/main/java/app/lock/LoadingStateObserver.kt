/*
 * Shows or hides the settings screen's thirdIcon for each emitted ScanStatus, and starts or stops
 * its checkAnimation to match.
 */
package app.lock

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen

class LoadingStateObserver<T>(private val screen : DraroTorAppSettingScreen) : Observer<T> {
    override fun onChanged(status: T) {
        status as ScanStatus
        // First state shows and animates the icon, second state hides it
        when(status.ordinal) {
            0 -> {
                screen.binding!!.thirdIcon.visibility = View.VISIBLE
                // A null checkAnimation is skipped, so only the visibility changes.
                screen.checkAnimation?.start()
            }
            1 -> {
                // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                screen.binding!!.thirdIcon.visibility = View.INVISIBLE
                screen.checkAnimation?.stop()
            }
        }
    }
}
