/*
 * Hands each new list of app items to the screen's adapter; the observed value must be a
 * List<AppEntityItem>.
 */
package app.appmanager.screens

import androidx.lifecycle.Observer
import app.cleanitems.AppEntityItem

class AppListObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val data = value as List<AppEntityItem>
        screen.adapter.submitList(data)
    }
}
