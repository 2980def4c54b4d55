/*
 * Shows a data-bound screen that slides in from the right when opened and slides back out to the
 * right when it finishes.
 */
package com.example.antivirus.applock.clean.functions.midafen

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FragmentHostBaseBinding

class MidaFenActivity : BaseActivity(){

    lateinit var binding: FragmentHostBaseBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding  = DataBindingUtil.setContentView(this, R.layout.activity_private_browser)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }

    /**
     * The reverse animation is set after super.finish() so that it applies to this closing
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }
}
