/*
 * Switches the screen between a list view and an empty view each time a new list of scheduled
 * scans arrives. A non-empty list goes to the adapter as a fresh mutable copy and shows the
 * recycler and trash icon. An empty list hides them, shows the root layout and expands the app
 * bar. The loading view is hidden and the alert icon shown in both cases.
 */
package app.autoscan.ui

import android.view.View

import androidx.lifecycle.Observer
import app.schedule.ScheduleScanItem

import com.example.antivirus.applock.clean.functions.autoscan.screens.AutoScanListScanScheduleScreen

class AutoScanListObserver(private val screen: AutoScanListScanScheduleScreen) : Observer<List<ScheduleScanItem>> {
    override fun onChanged(value: List<ScheduleScanItem>) {
        if (value.isNotEmpty()) {
            screen.binding!!.trashIcon.visibility = View.VISIBLE
            screen.adapter.submitList(value.toMutableList<Any>())
            screen.binding!!.loadingView.visibility = View.GONE
            screen.binding!!.rootLayout.visibility = View.GONE
            screen.binding!!.alertIcon.visibility = View.VISIBLE
            screen.binding!!.recycler.visibility = View.VISIBLE
        } else {
            screen.binding!!.loadingView.visibility = View.GONE
            screen.binding!!.trashIcon.visibility = View.INVISIBLE
            screen.binding!!.recycler.visibility = View.INVISIBLE
            screen.binding!!.alertIcon.visibility = View.VISIBLE
            screen.binding!!.rootLayout.visibility = View.VISIBLE
            screen.binding!!.appBar.setExpanded(true)
        }
    }
}
