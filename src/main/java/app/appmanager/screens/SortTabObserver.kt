/*
 * Marks the active sort tab by giving it the selected background and giving the other tab the
 * unselected one.
 */
package app.appmanager.screens

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder

class SortTabObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val sortMode: SortOrder = value as SortOrder
        // Each branch sets both tabs, so exactly one tab appears selected after a NAME or SIZE
        // value.
        if (sortMode == SortOrder.NAME) {
            screen.binding!!.sortByName.setBackgroundResource(R.drawable.appmanager_background_text_selected)
            screen.binding!!.sortBySize.setBackgroundResource(R.drawable.appmanager_background_text_unselected)
        }
        // Any other SortOrder value matches neither branch and leaves both backgrounds as they
        // were.
        if (sortMode == SortOrder.SIZE) {
            screen.binding!!.sortBySize.setBackgroundResource(R.drawable.appmanager_background_text_selected)
            screen.binding!!.sortByName.setBackgroundResource(R.drawable.appmanager_background_text_unselected)
        }
    }
}
