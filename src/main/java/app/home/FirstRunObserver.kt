/*
 * Reacts to a LiveData flag: only a true value starts the overlay permission check with the
 * fragment's tallaRixPermission.
 */
package app.home

import androidx.lifecycle.Observer
import app.permission.OverlayPermissionRequest

class FirstRunObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value == true) {
            OverlayPermissionRequest.checkOverlayOnResume(fragment.tallaRixPermission)
        }
    }
}
