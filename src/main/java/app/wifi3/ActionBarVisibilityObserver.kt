/*
 * When the no-internet screen reports its action bar as visible, starts the debounced navigation
 * to the Wi-Fi security screen and passes along the action bar and background views. A false value
 * does nothing.
 */
package app.wifi3

import androidx.lifecycle.Observer
import app.navigation.NavigateNoInternetToWifiSecurity
import com.example.antivirus.applock.clean.functions.wifiscanner.screens.NoInternetScreen

class ActionBarVisibilityObserver<T>(private val screen : NoInternetScreen) : Observer<T> {
    override fun onChanged(isActionBarVisible : T) {
        isActionBarVisible as Boolean

        if (isActionBarVisible) {
            val actionBar = screen.binding!!.actionBarView
            val viewBg = screen.binding!!.viewBg
            screen.debounce(NavigateNoInternetToWifiSecurity(actionBar, viewBg, screen))
        }
    }
}
