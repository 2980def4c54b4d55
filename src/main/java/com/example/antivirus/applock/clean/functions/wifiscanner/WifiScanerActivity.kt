package com.example.antivirus.applock.clean.functions.wifiscanner

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FragmentHostBinding

/**
 * This activity belongs to the Wifi Scanner package. It takes the responsibility of setting up the content.
 */
class WifiScanerActivity : BaseActivity() {

    lateinit var binding: FragmentHostBinding
    /**
     * Setup the activity content
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_scaner)
    }

    /**
     * Applies the transition animation when the activity is created
     */
    override fun onAfterCreate() {
        // Slides the new screen in from the right, replacing the default opening animation.
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left);
    }

    /**
     * when finish has been called this make sure to play the reverse animation
     */
    override fun finish() {
        super.finish()
        // Called after super.finish() to replace the default closing animation with the reverse
        // slide.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
    }
}
