/*
 * On true, this shows a SelfieIntruderDialog in the manager screen's child fragment manager, with
 * SelfieIntruderCallback as its listener.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.dialog.SelfieIntruderDialog
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class SelfieIntruderObserver<T>(private val screen: AppLockManagerScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isNotVisible = value as Boolean
        if (isNotVisible) {
            val dialog = SelfieIntruderDialog().apply {
                listener = SelfieIntruderCallback(screen)
            }
            with(dialog) {
                // Because the dialog is not cancelable, back presses and taps outside it do not
                // dismiss it.
                isCancelable = false
                show(screen.childFragmentManager, "SelfieIntruderDialog")
            }
        }

    }
}
