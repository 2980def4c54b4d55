/*
 * Shows the IgnoreListDialog title text when the value is true and hides it with GONE when false,
 * so it takes no space. Non-Boolean values throw ClassCastException.
 */
package app.dialogs

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.tallalia.dialog.IgnoreListDialog

class ProgressVisibilityObserver<Visible>(private val dialog: IgnoreListDialog) : Observer<Visible>{

    override fun onChanged(data: Visible & Any) {
        val visible = data as Boolean
        if(visible)
            dialog.binding.titleText.visibility = View.VISIBLE
        else
            dialog.binding.titleText.visibility = View.GONE
    }
}
