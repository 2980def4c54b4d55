/*
 * A dialog fragment that asks for a permission, with the app name filled into its title. Tapping
 * the outer parent view dismisses it. The enable button dismisses it and then runs the callback
 * that was given to newInstance. Views are looked up and click listeners attached in onCreateView.
 * The callback is kept only in a field, not in the fragment's arguments.
 */
package appmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseDialogFragment
import com.antivirusmaster.oneboostcleaner.R

class GrantPermissionDialog : BaseDialogFragment(), View.OnClickListener {

    private lateinit var enableButton: Button
    private lateinit var parentView: RelativeLayout
    /**
     * This stays null unless the fragment was built through newInstance; in that case the enable
     * button only dismisses.
     */
    private var onGrant: (() -> Unit)? = null

    companion object {

        fun newInstance(onGrant: () -> Unit): GrantPermissionDialog {
            val dialog = GrantPermissionDialog()
            dialog.onGrant = onGrant
            return dialog
        }
    }

    override fun onClick(v: View) {
        if (v === parentView) {
            dismiss()
        } else if (v === enableButton) {
            dismiss()
            // Dismiss comes first, so the callback runs after the dialog has been told to close.
            onGrant?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.appmanager_permission_dialog, viewGroup, false)
        // The app name string is the format argument of the title resource.
        view.findViewById<TextView>(R.id.appmanager_bottom_sheet_title_txt).text =
            getString(R.string.appmanager_bottom_sheet_title_grant, getString(R.string.app_name))
        enableButton = view.findViewById(R.id.appmanger_bottom_sheet_continue_btn)
        parentView = view.findViewById(R.id.parent_view)
        enableButton.setOnClickListener(this)
        parentView.setOnClickListener(this)
        return view
    }
}
