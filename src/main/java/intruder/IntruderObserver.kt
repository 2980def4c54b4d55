package intruder

import android.view.View
import androidx.lifecycle.Observer
import app.viewitem.IntruderViewItem
import com.example.antivirus.applock.clean.functions.applock.screens.ListIntruderScreen

/** The intruder list's observers: kind 0 follows loading, kind 1 shows the photos (or the empty note). */
class IntruderObserver<T>(private val screen: ListIntruderScreen, private val kind: Int) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        val binding = screen.binding ?: return
        if (kind == 0) {
            val loading = value as Boolean
            binding.settingButton.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            if (loading) screen.loadingAnimation?.start() else screen.loadingAnimation?.stop()
        } else {
            val items = value as List<IntruderViewItem>
            screen.mugshotAdapter.submitList(items)
            binding.noSnoopersLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            binding.deleteButton.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
