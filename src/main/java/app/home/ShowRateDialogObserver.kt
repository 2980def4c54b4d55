/*
 * Shows a GrantPermissionDialog with ShowRateDialogAction on every emission, tagged with the
 * RequestPermissionDialog class name, so the if-absent observers find it under that tag and skip
 * their own dialog.
 */
package app.home

import androidx.lifecycle.Observer
import app.bigfile.dialog.RequestPermissionDialog
import appmanager.GrantPermissionDialog

class ShowRateDialogObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        GrantPermissionDialog.newInstance(ShowRateDialogAction(fragment))
            .show(fragment.requireActivity().supportFragmentManager, RequestPermissionDialog::class.java.name)
    }
}
