/*
 * Plays the closing animation of the Wi-Fi scan screen and picks its path from the view model's
 * Wi-Fi list. With no entries it shows a success title, fades the header and launches a suggestion
 * screen with a shared-element body transition. Otherwise it tints the background toward the
 * danger colour, fades the header and navigates through debounce. Both paths navigate only inside
 * an interstitial ad callback.
 */
package app.wifi3

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import ads.interstitial.InterstitialAds.showInterstitialAd
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Pair
import app.navigation.NavigateResolveDoneWithExtras
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.wifiscanner.screens.WifiSecurityScanningScreen
import app.util.CoroutineDelay
import util.alphaAnimation
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment

class WifiSecurityAnimationCoroutine(
    private val screen: WifiSecurityScanningScreen
) {
    suspend fun startAnimation() {
        // The LiveData value is read once, so list updates after this point do not change the
        // branch.
        var list = screen.viewModel.wifiListLive.value

        // A null value and an empty list both take the success path.
        if (list == null || list.isEmpty()) {
            screen.binding!!.backIcon.visibility = View.VISIBLE
            screen.binding!!.scanningView.visibility = View.INVISIBLE
            screen.binding!!.titleText.text =
                screen.resources.getString(R.string.wifi_scanner_wifi_security_successfully)
            // Keeps the success title on screen for one second before the fade starts.
            CoroutineDelay.delay(1000L)

            // One alpha animation instance is shared by all four views so they fade together.
            screen.alphaAnimation(toAlpha = 0f).also { alphaAnim ->
                val contentToAnim = screen.binding!!.body

                screen.binding!!.titleText.startAnimation(alphaAnim)
                screen.binding!!.backIcon.startAnimation(alphaAnim)
                screen.binding!!.statusLayout.startAnimation(alphaAnim)
                screen.binding!!.statusIcon.startAnimation(alphaAnim)

                // Suspends for the length of the fade so navigation starts only after the views
                // are hidden.
                CoroutineDelay.delay(screen.animDuration)

                // When getBaseActivity returns null, the ad and the launch are skipped and the
                // function ends.
                val zeeActivity = screen.getBaseActivity() ?: return@also
                val pendingOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    zeeActivity,
                    Pair(contentToAnim, "WIFI_SCANNER_BODY")
                ).toBundle()

                // The launch runs inside the ad callback and carries the scene-transition bundle
                // that pairs body with WIFI_SCANNER_BODY.
                showInterstitialAd(zeeActivity) {
                    screen.launchFromFragment(screen, pendingOptions)
                }
            }
        } else {
            val resources = screen.resources

            val safeColor = ResourcesCompat.getColor(resources, R.color.safeColor, null)
            val colorInt = ResourcesCompat.getColor(resources, R.color.dangerousColor, null)
            // ArgbEvaluator blends each colour channel, so the background passes through mixed
            // safe and dangerous shades rather than raw int steps.
            val valueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), safeColor, colorInt)
            valueAnimator?.apply {
                duration = screen.animDuration
                addUpdateListener { valueAnimator1: ValueAnimator ->
                    val animatedValue = valueAnimator1.animatedValue as Int
                    screen.binding!!.backgroundView.setBackgroundColor(animatedValue)
                }
                start()
            }

            screen.alphaAnimation(toAlpha = 0f).also { alphaAnim ->
                screen.binding!!.titleText.startAnimation(alphaAnim)
                screen.binding!!.backIcon.startAnimation(alphaAnim)
                screen.binding!!.scanningView.startAnimation(alphaAnim)
                screen.binding!!.statusLayout.startAnimation(alphaAnim)
                screen.binding!!.statusIcon.startAnimation(alphaAnim)

                // The colour animator runs independently, and this waits the same animDuration so
                // both finish before navigation.
                CoroutineDelay.delay(screen.animDuration)

                // Unlike the empty branch, requireActivity throws when no activity is attached
                // instead of returning quietly.
                val zeeActivity = screen.requireActivity()
                showInterstitialAd(zeeActivity) {
                    val toolbar = screen.binding!!.actionBarView
                    val contentLayout = screen.binding!!.body

                    val action = NavigateResolveDoneWithExtras(
                        toolbar,
                        contentLayout,
                        screen
                    )

                    // The action, built from the toolbar and body views, is passed to debounce
                    // rather than run directly.
                    screen.debounce(action)
                }
            }
        }
    }
}
