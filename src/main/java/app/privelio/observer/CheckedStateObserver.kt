/*
 * Mirrors each observed Boolean onto the screen's enable switch; a non-Boolean value makes the
 * cast throw.
 */
package app.privelio.observer

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class CheckedStateObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        screen.binding.enableSwitch.isChecked = t as Boolean
    }
}
