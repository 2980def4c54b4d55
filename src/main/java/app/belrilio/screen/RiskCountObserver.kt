/*
 * Observer that shows the risk-app count as the number followed by the risk_app string, or clears
 * the text when the count is zero or negative.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioResultScreen

internal class RiskCountObserver<T>(private val screen: BelriLioResultScreen): Observer<T> {
    override fun onChanged(value: T) {
        val count = (value as Number).toInt()
        screen.binding.belriLioResultRiskTxt.apply {
            if(count <= 0) text = ""
            else text = "$count " + screen.resources.getString(R.string.risk_app)
        }
    }
}
