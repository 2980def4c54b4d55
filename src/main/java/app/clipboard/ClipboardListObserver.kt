package app.clipboard

import androidx.lifecycle.Observer
import app.model.ClipboardItem
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen

class ClipboardListObserver(
    private val screen: ClipboardManagerScreen
) : Observer<List<ClipboardItem>> {

    /**
     * Hands the whole new list to the adapter, replacing what it shows.
     */
    override fun onChanged(items: List<ClipboardItem>) {
        screen.adapter.submitList(items)
    }
}
