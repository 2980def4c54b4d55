/*
 * Copies each observed Int onto the scanning screen's second progress bar, and a value that is not
 * an Int fails the cast.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioScanningScreen

class ScanProgressObserver<T>(private val screen: BelriLioScanningScreen) : Observer<T> {

  override fun onChanged(value: T) {
    screen.binding!!.secondProgressBar.progress = value as Int
  }
}
