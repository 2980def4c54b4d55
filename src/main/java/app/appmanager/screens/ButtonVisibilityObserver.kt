/*
 * Switches the screen between its empty state and the list: true shows the empty view and hides
 * the list and bottom bar, false does the reverse.
 */
package app.appmanager.screens

import android.view.View
import androidx.lifecycle.Observer

class ButtonVisibilityObserver<T>(private val fragment: ApkListFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t as Boolean) {
            // The loading container is hidden in both branches, ending any spinner display.
            fragment.binding!!.loadingContainer.visibility = View.INVISIBLE
            fragment.binding!!.bottomBar.visibility = View.INVISIBLE
            fragment.binding!!.emptyView.visibility = View.VISIBLE
            fragment.binding!!.recyclerView.visibility = View.INVISIBLE
        } else {
            fragment.binding!!.loadingContainer.visibility = View.INVISIBLE
            fragment.binding!!.bottomBar.visibility = View.VISIBLE
            fragment.binding!!.emptyView.visibility = View.INVISIBLE
            fragment.binding!!.recyclerView.visibility = View.VISIBLE
        }
    }
}
