package com.example.antivirus.applock.clean.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.dialog2.RateDialog
import app.databinding2.MainHostBinding
import com.antivirusmaster.oneboostcleaner.R
import java.lang.ref.WeakReference

/**
 * Host of the main graph (splash fragment -> accessibility disclosure -> home pager) and the root
 * that notifications put under the screen they open.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: MainHostBinding

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_main)
        // the done screen's back shows the rate dialog over this activity
        RateDialog.activityRef = WeakReference(this)
    }
}
