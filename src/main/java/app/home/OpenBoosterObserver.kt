/*
 * Only a true value hands a NavigateBatterySaver action to the fragment's debounce; false and null
 * are ignored.
 */
package app.home

import androidx.lifecycle.Observer
import app.navigation.NavigateBatterySaver

class OpenBoosterObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateBatterySaver(fragment))
        }
    }
}
