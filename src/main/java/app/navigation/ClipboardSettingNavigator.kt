/*
 * When invoked, opens the clipboard setting destination through go_to_clipboard_setting_screen,
 * and skips it when the current destination lacks that action.
 */
package app.navigation

import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class ClipboardSettingNavigator(
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateIfAction(
            action = R.id.go_to_clipboard_setting_screen
        )
    }
}
