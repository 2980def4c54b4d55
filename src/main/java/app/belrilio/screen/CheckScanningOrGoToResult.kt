/*
 * Runs the virus scan, then shows the number of issues found. A one-time animation slides the
 * bottom layout away and brings the top layout up. After a pause it runs the risk scan and
 * refreshes the count.
 */
package app.belrilio.screen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import app.belrilio.viewmodels.ScanProgressCollector
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen
import util.delayMillis
import java.util.Locale

suspend fun BelriLioScanningScreen.checkScanningOrGoToResult() {
  with(viewModel) {
    // collect suspends until the scan flow completes, so nothing below runs while scanning is
    // still going on.
    getRepository().scanVirus().collect(ScanProgressCollector(this))
    delayMillis(1000)
    // show scan summary
    binding!!.statusText.text = getString(
      R.string.virus_scanner_detected,
      String.format(Locale.ENGLISH, "%d", totalIssueCount)
    )
    val virusView = binding!!.bottomLayout
    val riskLayout = binding!!.topLayout
    // The null check builds and starts the slide animation only once, even if this function is
    // called again.
    if (animatorSet == null) {
      animatorSet = AnimatorSet().apply {
        playTogether(
          ObjectAnimator.ofFloat(
            virusView,
            "translationY",
            0f,
            -virusView.height.toFloat()
          ),
          ObjectAnimator.ofFloat(virusView, "alpha", 1f, 0f),
          ObjectAnimator.ofFloat(
            riskLayout,
            "translationY",
            0f,
            -(virusView.height.toFloat() + requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 24)
          ),
          ObjectAnimator.ofFloat(riskLayout, "alpha", .3f, 1f)
        )
        interpolator = LinearInterpolator()
        duration = 500
        start()
      }
    }
    delayMillis(1000)
    scanRisk()
    // Set again because scanRisk runs after the first update and can change totalIssueCount.
    binding!!.statusText.text = getString(
      R.string.virus_scanner_detected,
      String.format(Locale.ENGLISH, "%d", totalIssueCount)
    )
  }
}
