/*
 * While the emitted Boolean is true, the setup screen's lock button is swapped for the loading
 * view, and the swap is undone on false. The loading animation starts and stops with it.
 */
package app.intruder.nav

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class SetupProgressObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val status = value as Boolean
        with(screen) {
            if (status) {
                binding!!.loadingView.visibility = View.VISIBLE
                loadingAnimation?.start()
                // The button becomes INVISIBLE and keeps its space, while the loading view later
                // turns GONE and gives up its space.
                binding!!.lockButton.visibility = View.INVISIBLE
            } else {
                binding!!.lockButton.visibility = View.VISIBLE
                loadingAnimation?.stop()
                binding!!.loadingView.visibility = View.GONE
            }
        }

    }
}
