/*
 * Forwards each observed list of clipboard rows to the manager screen's adapter, which displays it
 * in place of the previous list.
 */
package app.clipboard

import androidx.lifecycle.Observer
import clipboard.ClipboardViewItem
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen

class ClipboardListObserver(
    private val screen: ClipboardManagerScreen
) : Observer<List<ClipboardViewItem>> {

    override fun onChanged(items: List<ClipboardViewItem>) {
        screen.adapter.submitList(items)
    }
}
