/*
 * Only a true value hands a NavigateAppLock action to the fragment's debounce; false and null are
 * ignored.
 */
package app.home

import androidx.lifecycle.Observer
import app.navigation.NavigateAppLock

class OpenJunkObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateAppLock(fragment))
        }
    }
}
