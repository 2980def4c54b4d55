/*
 * An activity that inflates activity_battery through data binding and plays a slide-from-right
 * transition on entry and the reverse slide on exit.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FragmentContainerBaseBinding

class BatteryActivity : BaseActivity() {

    lateinit var binding: FragmentContainerBaseBinding
    override fun setupContent(savedInstanceState: Bundle?) {
        // binding is lateinit, so it must not be read before setupContent has run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_battery)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }
    override fun finish() {
        super.finish()
        // The transition is set after super.finish so that it applies to this activity's closing.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }

}
