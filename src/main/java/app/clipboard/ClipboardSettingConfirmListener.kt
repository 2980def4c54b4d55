package app.clipboard

import app.base.ConfirmDialogFragment
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardSettingScreen

class ClipboardSettingConfirmListener(
    private val screen: ClipboardSettingScreen,
    private val dialog: ConfirmDialogFragment
) : ConfirmDialogFragment.DialogCallback {

    /**
     * Both buttons set the switch and the stored setting to the same value, then close the dialog.
     */
    override fun onPositiveClick() {
        screen.binding!!.clipSwitch.isChecked = true
        screen.viewModel.settings.setClipboardManagerEnabled(true)
        dialog.dismiss()
    }

    override fun onNegativeClick() {
        screen.binding!!.clipSwitch.isChecked = false
        screen.viewModel.settings.setClipboardManagerEnabled(false)
        dialog.dismiss()
    }
}
