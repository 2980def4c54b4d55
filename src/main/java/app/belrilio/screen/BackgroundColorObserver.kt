/*
 * Animates the scanning layout's background each time the observed Int changes. The first value is
 * applied directly as a background resource. Later values cross-fade from the previous status
 * color to the new one. The animator is stored on the screen, where ScanFinishedObserver waits for
 * it to stop.
 */
package app.belrilio.screen

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen.Companion.getStatusColor

class BackgroundColorObserver<T>(private val screen: BelriLioScanningScreen) : Observer<T> {
  override fun onChanged(value: T) {
    value as Int
    // -1 means no value has been shown yet, so there is no previous color to fade from.
    if (screen.backgroundColor != -1) {
      val ofObject = ValueAnimator.ofObject(
        ArgbEvaluator(),
        screen.getStatusColor(screen.backgroundColor),
        screen.getStatusColor(value)
      ).apply {
        duration = screen.resources.getInteger(R.integer.change_color_duration).toLong()
        addUpdateListener { screen.binding?.scanLayout?.setBackgroundColor(it.animatedValue as Int) }
      }
      screen.valueAnimator = ofObject
      ofObject.start()
    } else {
      screen.binding!!.scanLayout.setBackgroundResource(value)
    }
    // Recorded after either branch so the next change fades from this value.
    screen.backgroundColor = value
  }
}
