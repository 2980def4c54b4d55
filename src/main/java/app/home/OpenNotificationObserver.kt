/*
 * Only a true value hands a NavigateDuplicatePhoto action to the fragment's debounce; false and
 * null are ignored.
 */
package app.home

import androidx.lifecycle.Observer
import navigation.NavigateDuplicatePhoto

class OpenNotificationObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(navigate: Boolean?) {
        if (navigate == true) {
            fragment.debounce(NavigateDuplicatePhoto(fragment))
        }
    }
}
