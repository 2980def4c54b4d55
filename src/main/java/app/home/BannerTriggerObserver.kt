package app.home

import androidx.lifecycle.Observer

class BannerTriggerObserver(
    private val screen: HomeFragment
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {

        // Only a true value shows the storage guide; false does nothing.
        if (value) {
            screen.pelnoNexPermission.showStorageGuide()
        }
    }
}
