/*
 * Observer that shows the virus count as the number, two spaces, then the virus string, or clears
 * the text when the count is zero or negative.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

internal class VirusCountObserver<T>(private val screen: BelriLioResultScreen): Observer<T> {
    override fun onChanged(value: T) {
        val count = (value as Number).toInt()
        screen.binding.belriLioResultVirusTxt.apply {
            if(count <= 0) text = ""
            else text = "$count  " + screen.resources.getString(R.string.virus)
        }
    }
}
