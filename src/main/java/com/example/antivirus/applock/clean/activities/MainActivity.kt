package com.example.antivirus.applock.clean.activities

import ads.interstitial.ActivityAdHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.dialog2.RateDialog
import app.home.HomeFragment
import app.databinding2.MainHostBinding
import com.antivirusmaster.oneboostcleaner.R
import java.lang.ref.WeakReference

/**
 * Host of the main graph (splash fragment -> accessibility disclosure -> home pager) and the root
 * that notifications put under the screen they open.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: MainHostBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        // the done screen's back shows the rate dialog over this activity
        RateDialog.activityRef = WeakReference(this)
        val adHelper = ActivityAdHelper(this)
        val navController = (supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment).navController
        // back on the home shows the exit dialog (confirm finishes this activity); elsewhere the graph's own back
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val dialog = adHelper.adDialog
                if (dialog != null && navController.currentDestination?.id == R.id.main_screen) {
                    dialog.show()
                } else {
                    // disabled while the press is handed on, so it reaches the next handler instead of looping here
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    /** A notification bar button while this activity is open: a shown home acts on it, else the home reads it when shown. */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()?.openFromIntent()
    }
}
