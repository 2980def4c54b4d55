/*
 * When the emitted Boolean is true, this passes a UsageAccessRequestAction for the manager screen
 * to the screen's debounce. A false value does nothing.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.navigation.UsageAccessRequestAction
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class BaseFragmentActionObserver<T>(private val screen: AppLockManagerScreen) :
    Observer<T> {
    override fun onChanged(value: T) {
        val isEnabled = value as Boolean
        if (isEnabled) {
            with(screen) { debounce(UsageAccessRequestAction(screen)) }
        }

    }
}
