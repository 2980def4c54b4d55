/*
 * Hosts the big-file screen. It inflates its layout through data binding, slides in from the right
 * when opened and slides back out to the right when closed.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding2.FragmentBinding
import com.antivirusmaster.oneboostcleaner.R

class BigFileActivity : BaseActivity() {
    lateinit var binding: FragmentBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_file)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right,
            R.anim.screen_slide_out_left)
    }

    override fun finish() {
        // The exit animation is set after super.finish() so that it replaces the default animation
        // for this close.
        super.finish()
        overridePendingTransition(R.anim.screen_slide_in_left,
            R.anim.screen_slide_out_right)
    }
}
