/*
 * Only a true value hands a NavigateCpu action to the fragment's debounce; false and null are
 * ignored.
 */
package app.home

import androidx.lifecycle.Observer
import navigation.NavigateCpu

class OpenCleanerObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateCpu(fragment))
        }
    }
}
