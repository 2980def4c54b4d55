/*
 * Hosts the auto-scan feature by inflating its layout through data binding, and pairs slide
 * transitions so the screen enters from the right and exits toward the right.
 */
package com.example.antivirus.applock.clean.functions.autoscan.screens

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.BaseFragmentBinding as ActivityAutoScanBinding

/**
 * Activity hosting the auto-scan feature.
 */
class AutoScanActivity : BaseActivity() {

    override fun setupContent(savedInstanceState: Bundle?) {
        val binding: ActivityAutoScanBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_auto_scan)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so this exit transition replaces the default one.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }
}
