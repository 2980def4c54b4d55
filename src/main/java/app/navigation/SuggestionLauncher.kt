/*
 * Starts the suggestion screen after a feature finishes, and offers fragment helpers that run that
 * launch, or the move to a result screen, inside the fragment's debounce. startSuggestion defaults
 * to startSuggestionActivity. That function builds an intent for SuggestionActivity by class name,
 * tags it with a code chosen from the caller's activity class, and merges in any extras. After the
 * start, the caller is finished unless it is the big-file, duplicate-file or clipboard activity,
 * so only those three stay beneath the suggestion screen.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
interface SuggestionLauncher {
    /**
     * Implementers inherit this default, which forwards straight to the helper; an override
     * replaces the whole launch, including the finish step.
     */
    fun startSuggestion(activity: Activity?, options: Bundle? = null, extras: Bundle? = null) =
        SuggestionLauncherHelpers.startSuggestionActivity(activity, options, extras)

    object SuggestionLauncherHelpers {
        // This prefix is shared by every class name below, and any name that does not match
        // exactly falls to the else branch with code 0.
        private const val FEATURES = "com.example.antivirus.applock.clean.functions"
        // These three names serve both as cases in the code lookup and as the set of callers that
        // are not finished.
        private const val BIG_FILE = "$FEATURES.bigfilecleaner.BigFileActivity"
        private const val DUPLICATE_FILE = "$FEATURES.privelio.DuplicateFileActivity"
        private const val CLIPBOARD = "$FEATURES.clipboardmanager.screens.ClipboardActivity"

        fun startSuggestionActivity(
            activity: Activity?, options: Bundle? = null, extras: Bundle? = null
        ) {
            // A null activity, as from a detached fragment, makes the whole call do nothing.
            if (activity == null) return

            // The target is resolved in the caller's own package by its full class name, so a
            // renamed SuggestionActivity only fails when it is started.
            val intent = Intent().setClassName(activity, "$FEATURES.suggestion.SuggestionActivity").apply {
                // Code of the feature whose work has just been finished. The activities are named
                // rather than imported: every one of them extends BaseActivity, which implements
                // this interface.
                val i = when (activity.javaClass.name) {
                    "$FEATURES.appmanager.AppManagerActivity" -> 2
                    "$FEATURES.tallalia.MireRiaActivity" -> 3
                    "$FEATURES.batterysaver.screeens.BatteryActivity" -> 4
                    "$FEATURES.pelnonex.screens.PelnoNexActivity" -> 5
                    "$FEATURES.tallarix.screens.TallaRixActivity" -> 6
                    "$FEATURES.wifiscanner.WifiScanerActivity" -> 8
                    "$FEATURES.drarotor.DraroTorActivity" -> 9
                    // For example, BigFileActivity yields code 10 and is kept open after the
                    // launch.
                    BIG_FILE -> 10
                    DUPLICATE_FILE -> 11
                    "$FEATURES.filescanner.FileScanActivity" -> 16
                    "$FEATURES.autoscan.screens.AutoScanActivity" -> 12
                    "$FEATURES.autoclean.screens.AutoCleanActivity" -> 13
                    "$FEATURES.applock.ApplockActivity" -> 14
                    CLIPBOARD -> 17
                    "$FEATURES.midafen.MidaFenActivity" -> 15
                    "$FEATURES.belrilio.VirusScanActivity" -> 1
                    else -> 0
                }
                // The code travels under ACTION_RESOLVING_DONE_KEY; for example, VirusScanActivity
                // sends 1, and any unlisted class sends 0.
                putExtra("ACTION_RESOLVING_DONE_KEY", i)
                // Extras are merged after the code, so a bundle holding the same key replaces it.
                if (extras != null) putExtras(extras)
            }

            // options are the activity start options and may be null.
            activity.startActivity(intent, options)

            // Every other caller is finished right after the start; for example,
            // AppManagerActivity closes while BigFileActivity stays open.
            if (activity.javaClass.name !in setOf(BIG_FILE, DUPLICATE_FILE, CLIPBOARD))
                activity.finish()
        }


        // Launches through the given launcher from this fragment's activity inside debounce; a
        // detached fragment has a null activity, so the default launch does nothing.
        fun BaseFragment.launchFromFragment(
            suggestionLauncher: SuggestionLauncher, options: Bundle? = null, extras: Bundle? = null
        ) = this.debounce {
            suggestionLauncher.startSuggestion(this.activity, options, extras)
        }


        // Moves to the BelriLio result destination inside debounce, adding shared-element
        // transitions only when all three views exist.
        fun BaseFragment.postTransitionThreeViews(
            suggestionLauncher: SuggestionLauncher,
            title: View?,
            view1: View?,
            view2: View?,
        ) = debounce {
            // One null view is enough to fall back to a navigation with no shared-element pairs.
            if ((title != null) && (view1 != null) && (view2 != null)) {
                // Each view is paired with the transition name it is shared under.
                val extras = FragmentNavigatorExtras(
                    title to "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY",
                    view1 to "VIRUS_SCANNER_SCANNING_TO_RESULT_ISSUE",
                    view2 to "VIRUS_SCANNER_ACTION_BAR"
                )
                findNavController().navigateIfAction(
                    R.id.go_to_belriLioResultScreen, null, null, extras
                )
            } else {
                // Empty extras give the same navigation without shared elements.
                findNavController().navigateIfAction(
                    R.id.go_to_belriLioResultScreen, null, null, FragmentNavigatorExtras()
                )
            }

        }


        // Delegates to TallaLiaResultFromScanNavigator, passing title, view1, view2 and view3 as
        // its action bar, body, scan and size views, in that order.
        fun BaseFragment.postTransitionFourViews(
            suggestionLauncher: SuggestionLauncher,
            title: View?,
            view1: View?,
            view2: View?,
            view3: View?,
        ) = debounce(TallaLiaResultFromScanNavigator(title, view1, view2, view3, this))
    }
}
