/*
 * Builds the completion screen shown after a task, using the task number passed in the intent.
 * setupContent turns the intent extras into a description, passes it with the number as start
 * arguments to the navigation graph in the hosted fragment, stores timestamps and may start
 * SuperAntivirusService. onAfterCreate reads the same number again to pick the enter animation and
 * the container's transition name. Going back may open the rate dialog on an activity held
 * elsewhere.
 */
package com.example.antivirus.applock.clean.functions.suggestion

import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.suggestion.observers.ResolveDoneScreenArgs
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.services.SuperAntivirusService
import app.databinding2.RootLayoutBinding
import app.dialog2.RateDialog
import app.tallalia.model.ScoredLabel
import app.imagecache.PreferencesHolder
import java.text.DecimalFormat

class SuggestionActivity : BaseActivity() {

    lateinit var binding: RootLayoutBinding

    lateinit var navController: NavController
    lateinit var navHostFragment: NavHostFragment

    override fun setupContent(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_done) as RootLayoutBinding
        // The host fragment comes from the layout just set, so this lookup must follow
        // setContentView.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.done_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // number of the finished task this screen reports; it picks the texts and transitions
        val actionKey = intent.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0)
        // When this extra is absent it stays -1, and -1 is then shown as-is in the notification
        // and file count texts.
        val totalItemsDeleted = intent.getIntExtra("TOTAL_ITEMS_DELETED", -1)
        val totalFileSizeClean = intent.getLongExtra("total_file_size_clean", 0)

        // A value of -1 skips scaling and yields -1.0 with a bytes unit. Any other value,
        // including the default 0, is scaled in steps of 1000. For 2,500,000 the steps give 2500
        // KB, then 2.5 MB, and 0.0025 stops the climb, so the result is 2.5 MB. Each step needs a
        // result strictly above 1, so exactly 1000 stays 1000 B.
        val scoredSize: ScoredLabel = if (totalFileSizeClean == -1L)
            ScoredLabel(-1.0f, " B") else {
            var formattedSize = " B"
            var sizeInB = totalFileSizeClean.toFloat()
            val kiloBytes = sizeInB / 1000
            if (kiloBytes > 1.0) {
                sizeInB = kiloBytes
                formattedSize = " KB"
            }
            val megaBytes = sizeInB / 1000
            if (megaBytes > 1.0) {
                sizeInB = megaBytes
                formattedSize = " MB"
            }
            val gigaBytes = sizeInB / 1000
            if (gigaBytes > 1.0) {
                sizeInB = gigaBytes
                formattedSize = " GB"
            }
            ScoredLabel(sizeInB, formattedSize)
        }

        // This local function reads totalItemsDeleted and scoredSize from the enclosing scope.
        // Numbers without a case, including 1, 11 and 17, get an empty description.
        fun getArgsDescription(actionKey: Int): String {
            return when (actionKey) {
                4 -> {
                    resources.getString(
                        R.string.all_running_apps_have_been_closed
                    )
                }
                5 -> {
                    resources.getString(
                        R.string.all_running_apps_have_been_closed
                    )
                }
                6 -> {
                    resources.getString(
                        R.string.all_running_apps_have_been_closed
                    )
                }
                8 -> {
                    resources.getString(
                        R.string.wifi_safety
                    )
                }
                9 -> {
                    resources.getString(R.string.total_notification_are_deleted,
                        totalItemsDeleted.toString())
                }
                10 -> {
                    resources.getString(R.string.total_files_are_deleted,
                        totalItemsDeleted.toString())
                }
                // decimalFormat keeps at most two decimals, so 2.5 prints as 2.5 and 1.236 prints
                // as 1.24.
                2 ->
                    resources.getString(
                        R.string.total_cache_file_size_cleaned,
                        decimalFormat.format(scoredSize.value),
                        scoredSize.label
                    )
                3 ->
                    resources.getString(
                        R.string.total_file_size_cleaned,
                        decimalFormat.format(scoredSize.value),
                        scoredSize.label
                    )
                else -> ""
            }
        }

        val description = getArgsDescription(actionKey)

        val args = ResolveDoneScreenArgs(
            actionKey,
            description
        )

        // These keys become the start destination arguments of the graph set below, so they must
        // match the argument names that graph reads.
        val bundle = Bundle()
        bundle.putInt("type", args.type)
        bundle.putString("description", args.description)

        navController.setGraph(R.xml.done_navigation, bundle)

        // Completion times for tasks 3 and 1 are stored under separate keys, and apply() writes
        // them asynchronously.
        if (actionKey == 3) {
            val editor = PreferencesHolder.preferences.edit()
            val lastTimeCleanJunk = System.currentTimeMillis()
            editor.putLong("LAST_TIME_CLEAN_JUNK", lastTimeCleanJunk).apply()
        }

        if (actionKey == 1) {
            val editor = PreferencesHolder.preferences.edit()
            val lastTimeCleanJunk = System.currentTimeMillis()
            editor.putLong("LAST_TIME_CLEAN_VIRUS", lastTimeCleanJunk).apply()
        }

        // Only these four task numbers send the NOTIFICATION_ACTION_UPDATE_NOTIFI action to the
        // service, after the timestamps above are saved.
        if (actionKey == 1 ||
            actionKey == 3 ||
            actionKey == 5 ||
            actionKey == 6
        ) {
            val intent = Intent(
                applicationContext,
                SuperAntivirusService::class.java
            )
            intent.action = "NOTIFICATION_ACTION_UPDATE_NOTIFI"
            startService(intent)
        }
    }

    override fun onAfterCreate() {

        val actionKey = intent.getIntExtra("ACTION_RESOLVING_DONE_KEY", 0)

        // Tasks 9, 10, 11 and 17 slide in from the right. All other tasks set the window enter
        // transition to zero duration.
        when (actionKey) {
            9,
            10,
            11,
            17 -> {
                overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
            }
            else -> {
                window.enterTransition.duration = 0L
            }
        }

        // Names the root container for shared-element matching with the previous screen. binding
        // must already be set by setupContent. Numbers without a case leave the name unchanged.
        when (actionKey) {
            1 -> {
                ViewCompat.setTransitionName(
                    binding.container,
                    "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY"
                )
            }
            2 -> {
                ViewCompat.setTransitionName(binding.container, "APP_MANAGER_BODY")
            }
            3 -> {
                ViewCompat.setTransitionName(binding.container, "JUNK_FILE_CLEANER_BODY")
                ViewCompat.setTransitionName(binding.container, "JUNK_FILE_CLEANER_SCAN_VIEW")
            }
            4 -> {
                ViewCompat.setTransitionName(binding.container, "JUNK_FILE_CLEANER_BODY")
            }
            5 -> {
                ViewCompat.setTransitionName(binding.container, "MEMORY_BOOSTER_BODY")
            }
            6 -> {
                ViewCompat.setTransitionName(binding.container, "CPU_COOLER_CLEANER_BODY")
            }
            8 -> {
                ViewCompat.setTransitionName(binding.container, "WIFI_SCANNER_BODY")
            }
            else -> {}
        }
    }


    /**
     * super runs first, so this screen is already closing when the dialog is considered. The
     * dialog attaches to the activity held in RateDialog.activityRef, not to this one. A version
     * that was never stored reads as 0, so the dialog shows.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        //rateDialog
        RateDialog.activityRef?.get()?.let {
            // shown while the stored rated version is older than version 33
            if (33 > PreferencesHolder.preferences.getInt("rate_in_version", 0) &&
                !it.isFinishing && !it.isDestroyed) {
                RateDialog(it).show()
            }
        }
    }

    /**
     * This is initialised at construction, before setupContent uses it.
     */
    private val decimalFormat = DecimalFormat("#.##")

}
