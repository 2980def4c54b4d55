/*
 * Shows the action text for true and sets it GONE for false, so it then takes no layout space.
 */
package app.tallalia.screens

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class VisibilityObserver(
    private val screen: TallaLiaResultScreen
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            screen.binding!!.actionText.visibility = View.VISIBLE
        } else {
            screen.binding!!.actionText.visibility = View.GONE
        }
    }
}
