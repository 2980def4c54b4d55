/*
 * Turns each LockAction sent to this observer into a confirmation dialog on the settings screen.
 * The action's ordinal alone picks the title, the message and the callback. The callback is the
 * screen's shared lockAllListener or unlockAllListener, which runs only when the user confirms.
 */
package app.lock

import androidx.lifecycle.Observer
import app.base.ConfirmDialogFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.drarotor.LockAction
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen

class AllAppsDialogObserver<T>(private val screen : DraroTorAppSettingScreen) : Observer<T> {
    override fun onChanged(action: T) {
        // The unchecked cast throws ClassCastException for any other type, so only LockAction data
        // should be observed here.
        action as LockAction

        // First action locks all apps, second action unlocks them
        when(action.ordinal) {
            // Any ordinal other than 0 or 1 falls through the when and shows no dialog.
            0 -> {
                val dialogFragment: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
                        title = screen.getString(R.string.lock_notification),
                        message = screen.getString(R.string.notification_from_all_apps_will_be_hidden)
                )
                // The callback is set before show, so a confirmation reaches the screen's
                // listener.
                dialogFragment.setCallback(screen.lockAllListener)
                dialogFragment.show(screen.childFragmentManager, "ConfirmDialog")
            }
            1 -> {
                val dialogFragment: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
                        title = screen.getString(R.string.unlock_notification),
                        message = screen.getString(R.string.notification_from_all_apps_will_not_be_hidden)
                )
                dialogFragment.setCallback(screen.unlockAllListener)
                dialogFragment.show(screen.childFragmentManager, "ConfirmDialog")
            }
        }
    }
}
