/*
 * Enables or disables the manager screen's title text to match each observed boolean.
 */
package app.clipboard

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen

class ToggleEnabledObserver(
    private val screen: ClipboardManagerScreen
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        val binding = screen.binding!!
        binding.titleText.isEnabled = value
    }
}
