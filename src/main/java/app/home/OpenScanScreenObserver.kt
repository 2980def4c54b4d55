/*
 * Only a true value hands a NavigateAppManager action to the fragment's debounce; false and null
 * are ignored.
 */
package app.home

import androidx.lifecycle.Observer
import app.navigation.NavigateAppManager

class OpenScanScreenObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateAppManager(fragment))
        }
    }
}
