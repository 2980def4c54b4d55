/*
 * Casts each emitted value to a list of AppLockViewItem and hands it to the setup screen's adapter
 * through submitList.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSetupScreen

class AdapterListObserver<T>(private val screen: AppLockSetupScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<AppLockViewItem>
        with(screen) { adapter.submitList(list) }

    }
}
