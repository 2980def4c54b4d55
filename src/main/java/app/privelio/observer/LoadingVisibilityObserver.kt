/*
 * Shows the action button for true and sets it GONE for false, so it then takes no layout space.
 */
package app.privelio.observer

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class LoadingVisibilityObserver<T>(private val screen: PriveLioMainScreen) : Observer<T> {
    override fun onChanged(t: T) {
        if (t as Boolean) screen.binding.actionButton.visibility = View.VISIBLE else screen.binding.actionButton.visibility = View.GONE
    }
}
