/*
 * Only a true value hands a NavigateMemoryBoost action to the fragment's debounce; false and null
 * are ignored.
 */
package app.home

import androidx.lifecycle.Observer
import navigation.NavigateMemoryBoost

class OpenBatteryObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateMemoryBoost(fragment))
        }
    }
}
