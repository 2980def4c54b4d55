/*
 * Shows a GrantPermissionDialog on every emission, whatever the value, with RefreshStatusAction as
 * its callback so the scan result is shown again.
 */
package app.home

import androidx.lifecycle.Observer
import appmanager.GrantPermissionDialog

class ShowAdDialogObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        GrantPermissionDialog.newInstance(RefreshStatusAction(fragment))
            .show(fragment.requireActivity().supportFragmentManager, GrantPermissionDialog::class.java.name)
    }
}
