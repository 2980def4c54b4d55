/*
 * Shows DuplicateDialogFragment for each observed PriveLio, passing the item in the fragment's
 * arguments.
 */
package app.privelio.observer

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.duplicate.DuplicateDialogFragment
import app.model.PriveLio
import com.example.antivirus.applock.clean.functions.privelio.screens.PriveLioMainScreen

class DuplicateDialogObserver<T>(private val screen: PriveLioMainScreen) : Observer<T>{
    override fun onChanged(t: T) {
        val photo = t as PriveLio
        // The dialog found under the simpleName tag is dismissed first, the same tag show uses
        // below, so a new value does not stack a second dialog over the first.
        val fragmentManager: FragmentManager = screen.childFragmentManager
        (fragmentManager.findFragmentByTag(DuplicateDialogFragment::class.simpleName) as? DialogFragment)?.dismiss()
        val dialogItem = DuplicateDialogFragment()
        val extras = Bundle()
        extras.putParcelable("KEY_BUNDLE_ITEM_CLICK_DIALOG_DUPLICATE", photo)
        // Arguments are set before show, so the fragment has the item when it is created.
        dialogItem.arguments = extras
        dialogItem.show(fragmentManager, DuplicateDialogFragment::class.simpleName)
    }
}
