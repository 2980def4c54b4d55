/*
 * Follows the scanning flag: true starts the spinner and shows its container, false stops it and
 * hides the container.
 */
package app.appmanager.screens

import android.view.View
import androidx.lifecycle.Observer

class LoadingIndicatorObserver<T>(private val fragment: ApkListFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t as Boolean) {
            fragment.loadingIndicator?.start()
            fragment.binding!!.loadingContainer.visibility = View.VISIBLE
        } else {
            fragment.loadingIndicator?.stop()
            fragment.binding!!.loadingContainer.visibility = View.INVISIBLE
        }
    }
}
