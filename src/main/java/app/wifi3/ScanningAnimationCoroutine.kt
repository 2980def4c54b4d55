/*
 * Fades out the Wi-Fi scanning screen's content, waits for the fade to finish, then navigates on
 * through the screen's debounce.
 */
package app.wifi3

import app.navigation.NavigateNoInternetWifiScanner
import com.example.antivirus.applock.clean.functions.wifiscanner.screens.WifiSecurityScanningScreen
import kotlinx.coroutines.delay
import util.alphaAnimation

suspend fun WifiSecurityScanningScreen.animateScanning() {
    // All four views share one animation object, so they fade together.
    val fadeOutAnimation = alphaAnimation(toAlpha = 0f)
    binding!!.scanningView.startAnimation(fadeOutAnimation)
    binding!!.statusLayout.startAnimation(fadeOutAnimation)
    binding!!.titleText.startAnimation(fadeOutAnimation)
    binding!!.statusIcon.startAnimation(fadeOutAnimation)
    val body = binding!!.body
    val actionBarView = binding!!.actionBarView
    // Waiting animDuration lets the fade finish before the action bar and body views are handed to
    // the navigation.
    delay(animDuration)
    debounce(NavigateNoInternetWifiScanner(actionBarView, body, this))
}
