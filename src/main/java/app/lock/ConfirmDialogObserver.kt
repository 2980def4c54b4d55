/*
 * Reacts to a tapped app item on the settings screen by asking the user to confirm a lock change
 * for that one app. The item's notificationLockApp.locked flag picks the dialog text. It also
 * decides whether the dialog gets an UnhideConfirmListener or a HideConfirmListener built for the
 * item. On confirmation, that listener calls the view model's unlock or lock.
 */
package app.lock

import androidx.lifecycle.Observer
import app.base.ConfirmDialogFragment
import app.lock.item.NotificationLockAppItemView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen

class ConfirmDialogObserver<T>(private val screen : DraroTorAppSettingScreen) : Observer<T> {
    override fun onChanged(app: T) {
        // The cast throws if the observed value is not a NotificationLockAppItemView.
        app as NotificationLockAppItemView

        // An app whose notifications are held is offered unlocking and any other locking. The listener
        // holds the item, so confirming acts on that app only.
        if(app.notificationLockApp.locked) {
            val dialogFragment: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
                    title = screen.getString(R.string.unlock_notification),
                    message = screen.getString(R.string.notification_from_this_app_will_not_be_hidden)
            )
            // Each dialog gets a new listener, so every dialog acts on the item it was opened for.
            dialogFragment.setCallback(UnhideConfirmListener(screen, app))
            dialogFragment.show(screen.childFragmentManager, "ConfirmDialog")
        }
        else {
            val dialogFragment: ConfirmDialogFragment = ConfirmDialogFragment.newInstance(
                    title = screen.getString(R.string.lock_notification),
                    message = screen.getString(R.string.notification_from_this_app_will_be_hidden)
            )
            dialogFragment.setCallback(HideConfirmListener(screen, app))
            dialogFragment.show(screen.childFragmentManager, "ConfirmDialog")
        }
    }
}
