/*
 * Hosts a navigation graph inside an activity. setupContent inflates the layout into binding, and
 * onAfterCreate then finds the NavHostFragment in that layout's container and sets the graph on
 * it. The launching intent's extras are passed as the graph's start arguments. A right-to-left
 * slide plays on entry, and the reverse pair plays when the activity finishes.
 */
package com.example.antivirus.applock.clean.functions.belrilio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.BaseFragmentHostBinding2

class VirusScanActivity : BaseActivity() {

    lateinit var binding: BaseFragmentHostBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_virus_scan
        )
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right,
            R.anim.screen_slide_out_left)
        // Reads binding, so setupContent must already have run; otherwise the lateinit access
        // throws.
        val navHost = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val navController = navHost.findNavController()
        val args = intent.extras
        navController.setGraph(R.xml.virus_scanner_navigation, args)
    }

    override fun finish() {
        // super.finish runs first, and then the left/right slide pair mirrors the entry animation.
        super.finish()
        overridePendingTransition(R.anim.screen_slide_in_left,
            R.anim.screen_slide_out_right)
    }
}
