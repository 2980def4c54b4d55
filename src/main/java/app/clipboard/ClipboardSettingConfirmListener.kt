package app.clipboard

import app.base.ConfirmDialogFragment
import app.clipboard2.ClipboardState
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardSettingScreen

class ClipboardSettingConfirmListener(
    private val screen: ClipboardSettingScreen,
    private val dialog: ConfirmDialogFragment
) : ConfirmDialogFragment.DialogCallback {

    /**
     * Both buttons set the switch and the stored setting to the same value, then close the dialog.
     */
    // The dialog asks to confirm "never save clipboard": confirming turns history off, cancelling
    // puts the switch back on.
    override fun onConfirm() {
        screen.binding!!.clipSwitch.isChecked = false
        ClipboardState.setEnabled(false)
        dialog.dismiss()
    }

    override fun onCancel() {
        screen.binding!!.clipSwitch.isChecked = true
        ClipboardState.setEnabled(true)
        dialog.dismiss()
    }
}
