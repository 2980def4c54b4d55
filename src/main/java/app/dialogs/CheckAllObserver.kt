/*
 * Copies a check-all flag onto the IgnoreListDialog close icon, switching between the selected and
 * unselected drawables and keeping isSelected in step. The value is cast to Boolean, so any other
 * type throws ClassCastException.
 */
package app.dialogs

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.tallalia.dialog.IgnoreListDialog

class CheckAllObserver<Checked>(private val dialog: IgnoreListDialog) : Observer<Checked>{

    override fun onChanged(data: Checked & Any) {
        val checked = data as Boolean
        if(checked) {
            dialog.binding.closeIcon.setImageResource(R.drawable.bigfile_checkall_selected)
            dialog.binding.closeIcon.isSelected = true
        }
        else {
            dialog.binding.closeIcon.setImageResource(R.drawable.bigfile_checkall_unselected)
            dialog.binding.closeIcon.isSelected = false
        }
    }
}
