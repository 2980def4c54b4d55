/*
 * Dialog callback that unlocks one app item through the settings screen's view model on
 * confirmation; cancelling does nothing.
 */
package app.lock

import androidx.lifecycle.viewModelScope
import app.base.ConfirmDialogFragment
import app.lock.item.NotificationLockAppItemView
import com.example.antivirus.applock.clean.functions.drarotor.screens.DraroTorAppSettingScreen
import kotlinx.coroutines.launch

class UnhideConfirmListener(
        private val screen : DraroTorAppSettingScreen,
        private val app : NotificationLockAppItemView
) : ConfirmDialogFragment.DialogCallback {
    override fun onConfirm() {
        // unlock suspends, so it runs in viewModelScope and is bound to the view model's lifetime.
        screen.viewModel.viewModelScope.launch {
            screen.viewModel.unlock(app)
        }
    }
    override fun onCancel() {

    }
}
