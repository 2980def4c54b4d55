/*
 * Navigates to the junk cleaner result destination. It shares four views when all of them are
 * present and makes a plain navigation otherwise.
 */
package app.navigation

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class TallaLiaResultFromScanNavigator(
    private val actionBarView: View?,
    private val bodyView: View?,
    private val scanView: View?,
    private val sizeView: View?,
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // All four views must be non-null; if, say, sizeView is null, none of the views are
        // shared, not just that one.
        if (actionBarView != null && bodyView != null && scanView != null && sizeView != null) {
            val extras = FragmentNavigatorExtras(
                bodyView to "JUNK_FILE_CLEANER_BODY",
                actionBarView to "JUNK_FILE_CLEANER_ACTION_BAR",
                scanView to "JUNK_FILE_CLEANER_SCAN_VIEW",
                sizeView to "JUNK_FILE_SIZE_VIEW",
            )
            // Either branch still navigates only when the current destination defines
            // go_to_junk_cleaner_result_screen.
            fragment.findNavController().navigateIfAction(
                action = R.id.go_to_junk_cleaner_result_screen,
                navigatorExtras = extras
            )
        } else {
            fragment.findNavController().navigateIfAction(
                action = R.id.go_to_junk_cleaner_result_screen,
            )
        }
    }
}
