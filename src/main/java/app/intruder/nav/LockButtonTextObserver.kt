/*
 * Labels the setup screen's lock button with the selected count, and enables the button only when
 * that count is nonzero.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class LockButtonTextObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        // Any Number is accepted and truncated by toInt, so Long 3 and Double 3.7 both give 3.
        val selectedCount = (value as Number).toInt()
        with(screen) {
            // Both branches format the same string with the count, so 0 is shown too. Only
            // isEnabled differs.
            if (selectedCount == 0) {
                binding!!.lockButton.text = requireContext().getText(R.string.applock_setup_screen_btn_lock_txt)
                    .toString().format(selectedCount)
                binding!!.lockButton.isEnabled = false
            } else {
                binding!!.lockButton.text = requireContext().getText(R.string.applock_setup_screen_btn_lock_txt)
                    .toString().format(selectedCount)
                binding!!.lockButton.isEnabled = true
            }
        }


    }
}
