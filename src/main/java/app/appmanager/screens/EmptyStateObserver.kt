/*
 * Switches the list screen between its empty view and its list, header and delete button, based on
 * a Boolean value.
 */
package app.appmanager.screens

import android.view.View
import androidx.lifecycle.Observer

class EmptyStateObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val isEmpty = value as Boolean
        // Only the empty branch hides loadingView; the non-empty branch leaves it to
        // LoadingObserver, so an ongoing loading state stays visible.
        if (isEmpty) {
            screen.binding!!.loadingView.visibility = View.INVISIBLE
            screen.binding!!.deleteButton.visibility = View.INVISIBLE
            screen.binding!!.emptyView.visibility = View.VISIBLE
            screen.binding!!.listHeader.visibility = View.INVISIBLE
            screen.binding!!.appList.visibility = View.INVISIBLE
        } else {
            screen.binding!!.appList.visibility = View.VISIBLE
            screen.binding!!.deleteButton.visibility = View.VISIBLE
            screen.binding!!.listHeader.visibility = View.VISIBLE
            screen.binding!!.emptyView.visibility = View.INVISIBLE
        }
    }
}
