/*
 * Moves from the junk cleaner result screen to the cleaning progress destination, passing
 * totalFileSize as an argument and sharing three views.
 */
package app.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R

class TallaLiaResultNavigator(
    private val bodyView: View,
    private val scanView: View,
    private val sizeView: View,
    private val totalFileSize: Long,
    private val fragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // The views are non-null parameters, so all three pairs are always added, unlike the scan
        // variant, which allows views to be missing.
        val extras = FragmentNavigatorExtras(
            bodyView to "JUNK_FILE_CLEANER_BODY",
            scanView to "JUNK_FILE_CLEANER_SCAN_VIEW",
            sizeView to "JUNK_FILE_SIZE_VIEW",

        )
        val bundle = Bundle()
        // The size is stored as a Long under total_file_size_clean, so it has to be read back with
        // getLong.
        bundle.putLong("total_file_size_clean",totalFileSize)
        fragment.findNavController().navigateIfAction(
            action = R.id.action_tallaLiaResultScreen_to_progressMireRia,
            args = bundle,
            navigatorExtras = extras
        )
    }
}
