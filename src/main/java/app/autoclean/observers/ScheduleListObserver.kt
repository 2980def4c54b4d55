/*
 * Switches the schedule screen between its list layout and its empty layout from the observed
 * list. A non-empty list goes to the adapter and is shown. An empty one hides the list and
 * btnDelete and shows emptyView. Both cases hide the progress bar and show contentBg, and both
 * need binding to be non-null.
 */
package app.autoclean.observers

import android.view.View
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanListScheduleScreen

class ScheduleListObserver<T>(private val screen: AutoCleanListScheduleScreen) : Observer<T> {
    override fun onChanged(value: T) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        if (list.isNotEmpty()) {
            screen.binding!!.btnDelete.visibility = View.VISIBLE
            screen.adapter.submitList(list)
            screen.binding!!.progressBar.visibility = View.GONE
            screen.binding!!.emptyView.visibility = View.GONE
            screen.binding!!.contentBg.visibility = View.VISIBLE
            screen.binding!!.appList.visibility = View.VISIBLE
        } else {
            // Resets the icon to the edit drawable, whichever one EditIconObserver last set.
            screen.binding!!.btnDelete.setImageResource(R.drawable.autoscan_edit_icon)
            screen.binding!!.btnDelete.visibility = View.INVISIBLE
            screen.binding!!.appBar.setExpanded(true)
            screen.binding!!.progressBar.visibility = View.GONE
            screen.binding!!.appList.visibility = View.INVISIBLE
            screen.binding!!.contentBg.visibility = View.VISIBLE
            screen.binding!!.emptyView.visibility = View.VISIBLE
        }
    }
}
