/*
 * Shows a RequestPermissionDialog with ShowPremiumAction as its callback on any emission, unless a
 * fragment is already registered under that dialog's tag or the activity is finishing.
 */
package app.home

import androidx.lifecycle.Observer
import app.bigfile.dialog.RequestPermissionDialog

class ShowDialogIfAbsentObserver(
    private val fragment: HomeFragment
) : Observer<Boolean?> {

    override fun onChanged(show: Boolean?) {
        val existing = fragment.requireActivity().supportFragmentManager
            .findFragmentByTag(RequestPermissionDialog::class.java.name)
        // The tag check keeps repeated emissions from stacking dialogs, and the finishing check
        // avoids showing one on a closing activity.
        if (existing == null && !fragment.requireActivity().isFinishing) {
            RequestPermissionDialog.newInstance(ShowPremiumAction(fragment))
                .show(fragment.requireActivity().supportFragmentManager, RequestPermissionDialog::class.java.name)
        }
    }
}
