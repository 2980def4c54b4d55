/*
 * Shows the loading view and runs the loading animation while the observed Boolean is true, and
 * shows the list otherwise.
 */
package app.appmanager.screens

import android.view.View
import androidx.lifecycle.Observer

class LoadingObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {

    override fun onChanged(value: T) {
        val state = value as Boolean
        if (state) {
            screen.binding!!.loadingView.visibility = View.VISIBLE
            screen.binding!!.appList.visibility = View.INVISIBLE
            // Safe call, since loadingAnimation is nullable and stays null until onActivityCreated
            // assigns it.
            screen.loadingAnimation?.start()
        } else {
            screen.binding!!.loadingView.visibility = View.INVISIBLE
            screen.binding!!.appList.visibility = View.VISIBLE
            screen.loadingAnimation?.stop()
        }
    }
}
