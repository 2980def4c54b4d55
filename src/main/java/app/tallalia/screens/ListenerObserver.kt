/*
 * Shows a ConfirmCleanDialog with the screen as its confirm listener each time true is observed;
 * false does nothing.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import app.dialogs.ConfirmCleanDialog
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class ListenerObserver(
    private val screen: TallaLiaResultScreen
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            TallaLiaResultScreen.showDialog(screen, ConfirmCleanDialog().apply {
                setConfirmListener(screen)
            })
        }
    }
}
