package com.example.antivirus.applock.clean.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ads.interstitial.SplashAdListener
import ads.mediation2.NativeAdLoader
import app.antivirus.ui.SplashTimeoutCoroutine
import app.antivirus.ui.SplashViewHandler
import app.databinding2.ActivitySplashBinding
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch

/**
 * Launcher. Shows the splash with its native-ad slot; SplashViewHandler puts the ad in and starts
 * the 8 s skip countdown, and SplashTimeoutCoroutine goes on to the main screen after 7 s when no
 * ad came. Every path ends in navigateToMain.
 */
class SplashActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var binding: ActivitySplashBinding

    /** Set by SplashViewHandler once the ad is shown; the timeout then leaves navigation to it. */
    var countDownTimer: CountDownTimer? = null

    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        lifecycleScope.launch { SplashTimeoutCoroutine(this@SplashActivity).run() }
        // The splash's native ad: SplashViewHandler shows it with the skip countdown, or goes on
        // at once when the load fails.
        NativeAdLoader.load(this, "YOUR_NATIVE_AD_UNIT_ID", SplashAdListener(SplashViewHandler(this), this))
    }

    /** Opens MainActivity once, whichever of timeout, countdown or skip comes first. */
    fun navigateToMain() {
        if (navigated) return
        navigated = true
        countDownTimer?.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
