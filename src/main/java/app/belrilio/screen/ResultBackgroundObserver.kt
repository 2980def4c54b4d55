/*
 * Observer that uses each emitted number as a drawable resource id and sets it as the result
 * screen's divider background.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

internal class ResultBackgroundObserver<T>(private val screen: BelriLioResultScreen): Observer<T> {
    override fun onChanged(value: T) {
        screen.binding.divider.setBackgroundResource((value as Number).toInt())
    }
}
