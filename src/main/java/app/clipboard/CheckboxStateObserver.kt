/*
 * Keeps the clipboard manager screen's select-all checkbox image in step with an observed
 * CheckState, so the icon shows whether none, some or all items are checked.
 */
package app.clipboard

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen
import com.example.antivirus.applock.clean.functions.belrilio.CheckState

class CheckboxStateObserver(
    private val screen: ClipboardManagerScreen
) : Observer<CheckState> {

    override fun onChanged(picker: CheckState) {
        // Each handled state sets exactly one drawable on backImage. binding!! throws if the
        // screen's binding is already null, for example after its view is destroyed.
        when (picker) {

            CheckState.SOME -> {
                val binding = screen.binding!!
                binding.backImage.setImageResource(R.drawable.checkbox_some_checked_icon)
            }

            CheckState.NO_CHECK -> {
                val binding = screen.binding!!
                binding.backImage.setImageResource(R.drawable.checkbox_unchecked_icon)
            }

            CheckState.ALL_CHECK -> {
                val binding = screen.binding!!
                binding.backImage.setImageResource(R.drawable.checkbox_checked_icon)
            }
        }
    }
}
