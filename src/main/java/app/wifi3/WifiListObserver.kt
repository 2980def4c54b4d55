/*
 * Feeds each emitted list of WifiIssue items to the not-safe screen's adapter; the cast throws if
 * another type is emitted.
 */
package app.wifi3

import androidx.lifecycle.Observer
import app.scan.item.WifiIssue
import com.example.antivirus.applock.clean.functions.wifiscanner.screens.WifiSecurityNotSafeScreen

class WifiListObserver<T>(private val screen : WifiSecurityNotSafeScreen) : Observer<T> {
    override fun onChanged(items : T) {
        items as List<WifiIssue>
        screen.adapter.submitList(items)
    }
}
