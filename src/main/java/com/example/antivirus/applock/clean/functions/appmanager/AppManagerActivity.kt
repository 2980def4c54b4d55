/*
 * Hosts the app manager's fragment container layout and gives it slide transitions. It slides in
 * from the right when opened and slides out to the right on finish. Setup also takes a full wake
 * lock tagged with the container view's tag and releases it.
 */
package com.example.antivirus.applock.clean.functions.appmanager

import android.os.Bundle
import android.os.PowerManager
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.databinding2.FragmentContainerBinding2
import com.antivirusmaster.oneboostcleaner.R

class AppManagerActivity : BaseActivity() {
    private val viewCache = mutableMapOf<Any?, Any?>()
    lateinit var binding: FragmentContainerBinding2

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_app_manager
        )

        val pm = getSystemService(POWER_SERVICE) as PowerManager
        // A null tag becomes the string "null" through Kotlin's toString on a nullable value.
        val wakeLock = pm.newWakeLock(
            PowerManager.FULL_WAKE_LOCK,
            binding.fragmentContainer.tag.toString()
        )
        // The timeout is 600000 ms, ten minutes.
        wakeLock.acquire(600000L)
        wakeLock.release()
    }

    override fun onAfterCreate() {
        overridePendingTransition(
            R.anim.screen_slide_in_right,
            R.anim.screen_slide_out_left
        )
    }

    override fun finish() {
        // The transition is set after super.finish() so it applies to this activity's exit.
        super.finish()
        overridePendingTransition(
            R.anim.screen_slide_in_left,
            R.anim.screen_slide_out_right
        )
    }

}
