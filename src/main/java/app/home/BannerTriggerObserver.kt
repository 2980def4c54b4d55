/*
 * Opens the storage permission guide through the home screen's permission handler whenever the
 * observed value is true.
 */
package app.home

import app.permission.StoragePermissionRequest

import androidx.lifecycle.Observer

class BannerTriggerObserver(
    private val screen: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {

        // Both null and false are ignored.
        if (value == true) {
            StoragePermissionRequest.StoragePermissionHelper.showStorageGuide(screen.pelnoNexPermission)
        }
    }
}
