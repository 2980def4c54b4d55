/*
 * Sets the show-more screen's divider background, using the observed Int as a resource id.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioShowMoreScreen

class ShowMoreBackgroundObserver<T>(private val screen: BelriLioShowMoreScreen) : Observer<T> {
  override fun onChanged(value: T) {
    screen.binding.divider.setBackgroundResource(value as Int)
  }
}
