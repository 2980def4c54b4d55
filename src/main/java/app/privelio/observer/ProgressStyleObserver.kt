/*
 * Switches the ring to progress style 1 when the observed Boolean is true; false is ignored.
 */
package app.privelio.observer

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class ProgressStyleObserver<T>(private val screen: PriveLioMainScreen) : Observer<T>{
    override fun onChanged(t: T) {
        if (t as Boolean) {
            screen.binding.ringProgress.setProgressStyle(1)
        }
    }
}
