/*
 * Counts down eight seconds in one-second ticks, relabels the splash skip button with the seconds
 * left, and opens the main screen when time runs out.
 */
package app.antivirus.ui

import android.os.CountDownTimer
import com.example.antivirus.applock.clean.activities.SplashActivity

class SkipCountdownTimer(
    private val activity: SplashActivity,
    private val skipLabel: String
) : CountDownTimer(8000L, 1000L) {
    override fun onFinish() {
        activity.navigateToMain()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 7400 ms shows 7.
        val seconds = millisUntilFinished / 1000
        activity.binding.shipButton.text = String.format("%s (%d)", skipLabel, seconds)
    }
}
