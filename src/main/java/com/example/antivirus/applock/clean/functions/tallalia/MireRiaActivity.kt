/*
 * Hosts the junk-cleaning navigation flow in a single activity. setupContent inflates the layout
 * through data binding, and onAfterCreate then finds the NavHostFragment in the binding's
 * container and gives it the junk cleaner graph, with the launching intent's extras as start
 * arguments. onAfterCreate reads binding, so it relies on setupContent having run first.
 */
package com.example.antivirus.applock.clean.functions.tallalia

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.base.BaseActivity
import app.databinding2.BaseFragmentHostBinding
import com.antivirusmaster.oneboostcleaner.R

class MireRiaActivity : BaseActivity() {

    lateinit var binding: BaseFragmentHostBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_junk_clean)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        navHost.findNavController().setGraph(R.xml.junk_cleaner_navigation, intent.extras)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit plays the mirror of the slide used on entry.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }
}
