/*
 * Hands a model list to the IgnoreListDialog adapter and swaps the header and close icon: an empty
 * list hides the icon and shows the header, and a non-empty list does the reverse.
 */
package app.dialogs

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.tallalia.dialog.IgnoreListDialog

class IgnoreListObserver<Models>(private val dialog: IgnoreListDialog) : Observer<Models>{

    override fun onChanged(data: Models & Any) {
        // This is an unchecked cast, so a value that is not a List throws ClassCastException.
        val models = data as List<Any>
        // Empty lists are submitted too, so the adapter clears its previous items.
        if(models.isEmpty()) {
            dialog.adapterIgnoreList.submitList(models)
            dialog.binding.closeIcon.visibility = View.INVISIBLE
            dialog.binding.headerLayout.visibility = View.VISIBLE
        }
        else {
            dialog.adapterIgnoreList.submitList(models)
            dialog.binding.closeIcon.visibility = View.VISIBLE
            dialog.binding.headerLayout.visibility = View.INVISIBLE
        }
    }
}
