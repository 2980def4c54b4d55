package app.appmanager.screens

import androidx.lifecycle.Observer

class ButtonEnableObserver<T>(private val fragment: ApkListFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        // Any Number is accepted and truncated to an Int.
        val selectedCount = (t as Number).toInt()
        // Both buttons are enabled only while at least one item is selected.
        fragment.binding!!.deleteButton.isEnabled = selectedCount > 0
        fragment.binding!!.installButton.isEnabled = selectedCount > 0
    }
}
