package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.ApplockActivity
import com.example.antivirus.applock.clean.functions.appmanager.AppManagerActivity
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanActivity
import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanActivity
import com.example.antivirus.applock.clean.functions.batterysaver.screeens.BatteryActivity
import com.example.antivirus.applock.clean.functions.bigfilecleaner.BigFileActivity
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardActivity
import com.example.antivirus.applock.clean.functions.tallarix.screens.TallaRixActivity
import com.example.antivirus.applock.clean.functions.privelio.DuplicateFileActivity
import com.example.antivirus.applock.clean.functions.filescanner.FileScanActivity
import com.example.antivirus.applock.clean.functions.tallalia.MireRiaActivity
import com.example.antivirus.applock.clean.functions.drarotor.DraroTorActivity
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexActivity
import com.example.antivirus.applock.clean.functions.midafen.MidaFenActivity
import com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity
import com.example.antivirus.applock.clean.functions.belrilio.VirusScanActivity
import com.example.antivirus.applock.clean.functions.wifiscanner.WifiScanerActivity

/**
 * Opens the suggestion screen after a feature finishes its work.
 */
interface SuggestionLauncher {
    fun startSuggestion(activity: Activity?, options: Bundle? = null, extras: Bundle? = null)

    object SuggestionLauncherHelpers {
        fun startSuggestionActivity(
            activity: Activity?, options: Bundle? = null, extras: Bundle? = null
        ) {
            // With no activity there is nothing to start from or finish, so this does nothing.
            if (activity == null) return

            val intent = Intent(activity, SuggestionActivity::class.java).apply {
                // Code of the feature whose work has just been finished
                val i = when (activity) {
                    is AppManagerActivity -> 2
                    is MireRiaActivity -> 3
                    is BatteryActivity -> 4
                    is PelnoNexActivity -> 5
                    is TallaRixActivity -> 6
                    is WifiScanerActivity -> 8
                    is DraroTorActivity -> 9
                    is BigFileActivity -> 10
                    is DuplicateFileActivity -> 11
                    is FileScanActivity -> 16
                    is AutoScanActivity -> 12
                    is AutoCleanActivity -> 13
                    is ApplockActivity -> 14
                    is ClipboardActivity -> 17
                    is MidaFenActivity -> 15
                    is VirusScanActivity -> 1
                    else -> 0
                }
                putExtra("ACTION_RESOLVING_DONE_KEY", i)
                // Added after the code, so a caller's extras holding the same key replace it.
                if (extras != null) putExtras(extras)
            }

            // options carries the start options, such as transition animations, and may be null.
            activity.startActivity(intent, options)

            // These three activities stay on the back stack beneath the suggestion screen. Every
            // other caller is finished right after the start.
            if ((activity !is BigFileActivity) && (activity !is DuplicateFileActivity) && (activity !is ClipboardActivity))
                activity.finish()
        }


        // activity is null while the fragment is detached. It goes to the launcher unchanged.
        fun BaseFragment.launchFromFragment(
            suggestionLauncher: SuggestionLauncher, options: Bundle? = null, extras: Bundle? = null
        ) = this.debounce {
            suggestionLauncher.startSuggestion(this.activity, options, extras)
        }


        // The shared element transition is used only when all three views exist. The transition
        // names must match the views on the result screen.
        fun BaseFragment.postTransitionThreeViews(
            suggestionLauncher: SuggestionLauncher,
            title: View?,
            view1: View?,
            view2: View?,
        ) = debounce {
            if ((title != null) && (view1 != null) && (view2 != null)) {
                val extras = FragmentNavigatorExtras(
                    title to "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY",
                    view1 to "VIRUS_SCANNER_SCANNING_TO_RESULT_ISSUE",
                    view2 to "VIRUS_SCANNER_ACTION_BAR"
                )
                // Skipped when the current destination no longer defines the action, for example
                // after it has already navigated.
                findNavController().navigateIfAction(
                    R.id.go_to_belriLioResultScreen, null, null, extras
                )
            } else {
                findNavController().navigate(
                    R.id.go_to_belriLioResultScreen
                )
            }

        }


        fun BaseFragment.postTransitionFourViews(
            suggestionLauncher: SuggestionLauncher,
            title: View?,
            view1: View?,
            view2: View?,
            view3: View?,
        ) = debounce(RequestActivityPermissionAction(this, title, view1, view2, view3))
    }
}
