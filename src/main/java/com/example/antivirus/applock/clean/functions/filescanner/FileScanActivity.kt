/*
 * Hosts the file scanner in an activity whose layout is inflated through data binding into
 * binding, and it slides screens in from the right when opened and out to the right when finished.
 */
package com.example.antivirus.applock.clean.functions.filescanner

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FileScanBinding2

class FileScanActivity : BaseActivity() {
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_scan)
    }

    override fun onAfterCreate() {
        overridePendingTransition(R.anim.screen_slide_in_right, R.anim.screen_slide_out_left)
    }

    /**
     * Set only in setupContent; as a lateinit property, reading it before that throws.
     */
    lateinit var binding: FileScanBinding2
}
