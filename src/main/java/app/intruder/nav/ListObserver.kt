/*
 * Casts each emitted value to a list of AppLockViewItem and submits it to the manager screen's
 * adapter.
 */
package app.intruder.nav

import androidx.lifecycle.Observer
import app.viewitem.AppLockViewItem
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class ListObserver<T>(private val screen: AppLockManagerScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<AppLockViewItem>
        with(screen) { adapter.submitList(list) }

    }
}
