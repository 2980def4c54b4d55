/*
 * Animates the scanning view's progress toward each observed value after clamping it to the 0–100
 * range. Frames go through ScanningViewUpdateListener.
 */
package app.belrilio.screen

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen
import belrilio.animation.ScanningViewUpdateListener

class ShieldProgressObserver<T>(private val screen: BelriLioScanningScreen) : Observer<T> {

  override fun onChanged(value: T) {
    val shieldView = screen.binding!!.scanningView

    shieldView.apply {
      val num = value as Int
      val i = when {
        num > 100 -> 100
        num < 0 -> 0
        else -> num
      }
      // The animation starts from whatever progress the view currently shows.
      startProgress = currentProgress
      // An unchanged target leaves the view as it is and starts no animation.
      if (i.toFloat() == startProgress) {
        return
      } else {
        ValueAnimator().apply {
          setFloatValues(startProgress, i.toFloat())
          addUpdateListener(ScanningViewUpdateListener(shieldView, 2))
          interpolator = AccelerateDecelerateInterpolator()
          // Going from 10 to 50 is a gap of 40, which exceeds 20 and takes 800 ms. A drop from 50
          // to 30 gives a negative gap and takes 400 ms.
          duration = if (i - startProgress > 20) 800 else 400
          if (isRunning) {
            cancel()
          }
          start()
        }
      }
    }
  }
}
