/*
 * Waits seven seconds, then opens the main screen unless the splash has already started its skip
 * countdown, which handles navigation itself.
 */
package app.antivirus.ui

import app.util.CoroutineDelay
import com.example.antivirus.applock.clean.activities.SplashActivity

class SplashTimeoutCoroutine(
    private val activity: SplashActivity
) {
    suspend fun run() {
        CoroutineDelay.delayFor(7000L)
        if (activity.countDownTimer == null) {
            activity.navigateToMain()
        }
    }
}
