/*
 * Activity that sets the memory-booster layout as its content through data binding. It slides in
 * from the right when created and slides out to the right when it finishes.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.screens

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FragmentContainerBinding3

class PelnoNexActivity : BaseActivity() {

    /*
        Views
     */
    lateinit var binding: FragmentContainerBinding3

    /*
        Lifecycle
     */

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memory_booster)
    }

    override fun onAfterCreate() {
        // Slides the new screen in from the right and the previous one out to the left.
        overridePendingTransition(R.anim.screen_slide_in_right,R.anim.screen_slide_out_left)


    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the reverse slide applies to the closing transition.
        overridePendingTransition(R.anim.screen_slide_in_left,R.anim.screen_slide_out_right)
    }

}
