/*
 * Hosts the auto-clean screens in a data-bound layout and plays slide transitions when the
 * activity opens and closes.
 */
package com.example.antivirus.applock.clean.functions.autoclean.screens

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding2.FragmentHostBinding3
import com.antivirusmaster.oneboostcleaner.R

class AutoCleanActivity : BaseActivity() {
    lateinit var binding: FragmentHostBinding3

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_clean)
    }

    /**
     * The incoming screen slides in from the right while the previous one leaves to the left.
     */
    override fun onAfterCreate() {
        overridePendingTransition(
            R.anim.screen_slide_in_right, // Animation for the next screen
            R.anim.screen_slide_out_left // Exit animation for the current screen
        )

    }

    override fun finish() {
        super.finish()

        // Runs after super.finish() so the closing slide reverses the opening one.
        overridePendingTransition(
            R.anim.screen_slide_in_left, R.anim.screen_slide_out_right )
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("abba", "onDestroy:AutoCleanActivity ")

    }
}
