package com.example.antivirus.applock.clean.functions.tallarix.screens

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding2.FragmentHostBinding2
import com.antivirusmaster.oneboostcleaner.R

/** Host of the CPU cooler's graph (cpu_cooler_navigation): scanning, then the result list. */
class TallaRixActivity : BaseActivity() {
    lateinit var binding: FragmentHostBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cpu_cooler)
    }
}
