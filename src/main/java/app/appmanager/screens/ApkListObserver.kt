/*
 * Pushes a non-empty list into the fragment's adapter, shows the list and bottom bar, and hides
 * the empty view and the loading spinner; an empty list leaves the screen as it is.
 */
package app.appmanager.screens

import android.view.View
import androidx.lifecycle.Observer
import app.cleanitems.ApkEntityItem

class ApkListObserver<T>(private val fragment: ApkListFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        val appList = t as List<ApkEntityItem>
        if (appList.isNotEmpty()) {
            fragment.adapter.submitList(appList)
            fragment.binding!!.emptyView.visibility = View.INVISIBLE
            fragment.binding!!.recyclerView.visibility = View.VISIBLE
            fragment.binding!!.bottomBar.visibility = View.VISIBLE
            fragment.binding!!.loadingContainer.visibility = View.INVISIBLE
            fragment.loadingIndicator?.stop()
        }
    }
}
