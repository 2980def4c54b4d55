/*
 * Callback that takes an optional view. A null view goes straight to the main screen. Otherwise
 * the view fills the native container, the layout animates to its end state, and the skip button
 * gets a click handler and an eight-second countdown.
 */
package app.antivirus.ui

import android.view.View
import android.view.ViewGroup
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.SplashActivity
import app.ui.listeners.ClickDispatcher

class SplashViewHandler(
    private val activity: SplashActivity
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // Once the activity is destroyed, nothing runs, so no views or timers attach to a dead
        // screen.
        if (!activity.isDestroyed) {
            if (view == null) {
                activity.navigateToMain()
            } else {
                val binding = activity.binding
                binding.nativeContainer.removeAllViews()
                // -1 is MATCH_PARENT for both width and height.
                binding.nativeContainer.addView(view, ViewGroup.LayoutParams(-1, -1))
                binding.rootLayout.transitionToEnd()
                binding.shipButton.setOnClickListener(ClickDispatcher(activity))
                val skipLabel = activity.getString(R.string.skip)
                val countDownTimer = SkipCountdownTimer(activity, skipLabel).start()
                // Storing the timer makes it non-null, so SplashTimeoutCoroutine skips its own
                // navigation.
                activity.countDownTimer = countDownTimer
            }
        }
    }
}
