/*
 * Mirrors each emitted CheckState onto the settings screen by storing it in checkType and setting
 * the matching secondIcon image.
 */
package app.lock

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

class CheckboxStateObserver<T>(private val screen : DraroTorAppSettingScreen) : Observer<T> {
    override fun onChanged(state: T) {
        state as CheckState
        // checkType is updated even for an ordinal with no icon branch, and binding must be set or
        // the !! below throws.
        screen.checkType = state
        when(state.ordinal) {
            // Ordinal 0 shows the partly-checked icon, 1 the unchecked icon and 2 the checked
            // icon.
            0 -> {
                screen.binding!!.secondIcon.setImageResource(
                    R.drawable.checkbox_some_checked_icon)
            }
            1 -> {
                screen.binding!!.secondIcon.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            2 -> {
                screen.binding!!.secondIcon.setImageResource(R.drawable.checkbox_checked_icon)
            }
        }
    }
}
