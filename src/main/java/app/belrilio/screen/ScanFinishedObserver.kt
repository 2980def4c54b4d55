/*
 * Reacts to the scan-finished Boolean once the screen is resumed. It first waits for any
 * background color animation to stop. A true value shows an interstitial and then moves the scan
 * layout, status text and overlay into the next view. A false value fades the scan views out,
 * waits, then shows an interstitial and launches with a shared-element transition.
 */
package app.belrilio.screen

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ads.interstitial.forceShowInterstitialAd
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.postTransitionThreeViews
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen
import util.alphaAnimation
import util.delayMillis

class ScanFinishedObserver<T>(private val screen: BelriLioScanningScreen) : Observer<T> {

  override fun onChanged(value: T) {
    value as Boolean
    screen.lifecycleScope.launchWhenResumed {
      delayMillis(1000)
      // Polls every 500 ms until the color animation stored by BackgroundColorObserver ends, so
      // the transition starts from the final color.
      while (screen.valueAnimator?.isRunning == true) {
        delayMillis(500)
      }
      if (value) {
        forceShowInterstitialAd(screen.requireActivity(),{
          with(screen.binding!!) {
            screen.postTransitionThreeViews(
              screen,
              scanLayout,
              statusText,
              overlayView
            )
          }
        })
      } else {
        screen.lifecycleScope.launchWhenResumed {
          // All five views share one Animation instance, so they fade out together.
          val fadeOut = screen.alphaAnimation(toAlpha = 0f)
          screen.binding!!.bottomLayout.startAnimation(fadeOut)
          screen.binding!!.topLayout.startAnimation(fadeOut)
          screen.binding!!.scanningView.startAnimation(fadeOut)
          screen.binding!!.overlayView.startAnimation(fadeOut)
          screen.binding!!.statusText.startAnimation(fadeOut)
          // Waiting resultDelayMillis lets the fade play before the launch.
          delayMillis(screen.resultDelayMillis)
          // When no base activity is available, nothing is launched.
          screen.getBaseActivity()?.let { activity ->
            val pair = Pair<View, String>(screen.binding!!.scanLayout, "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY")
            forceShowInterstitialAd(activity,{
              screen.launchFromFragment(
                screen,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                  activity,
                  pair
                ).toBundle()
              )
            })
          }
        }
      }
    }
  }
}
