/*
 * Starts the screen's progressAnimation when the observed value is true and stops it when false,
 * doing nothing while that view is null.
 */
package app.autoclean.observers

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class AnimatedIconObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isScanning = value as Boolean
        val view = screen.progressAnimation
        if (isScanning) {
            view?.start()
        } else {
            view?.stop()
        }
    }
}
