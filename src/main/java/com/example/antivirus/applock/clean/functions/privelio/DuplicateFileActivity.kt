/*
 * Hosts the duplicate-file screen by inflating its layout through data binding, and plays a
 * right-to-left slide on entry and the reverse slide when it closes.
 */
package com.example.antivirus.applock.clean.functions.privelio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding2.FragmentContainerBinding
import com.antivirusmaster.oneboostcleaner.R

@Suppress("DEPRECATION")
class DuplicateFileActivity : BaseActivity() {

    private lateinit var binding: FragmentContainerBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_duplicate_file)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so this exit animation replaces the default close transition.
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }
}
