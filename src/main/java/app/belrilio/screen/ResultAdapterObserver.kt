/*
 * Observer that hands each emitted list straight to the result screen's adapterResult, and a value
 * that is not a List fails the cast.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

internal class ResultAdapterObserver<T>(private val screen: BelriLioResultScreen): Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        screen.adapterResult.submitList(list)
    }
}
