/*
 * Listener for the selfie intruder dialog on the manager screen: close does nothing, and retry
 * asks the screen's view model to check permission again.
 */
package app.intruder.nav

import app.dialog.SelfieIntruderDialog
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class SelfieIntruderCallback(private val screen: AppLockManagerScreen) :
    SelfieIntruderDialog.SelfieIntruderDialogListener {
    override fun onClose() {
    }

    override fun onRetry() {
        screen.viewModel.checkPermission()
    }

}
