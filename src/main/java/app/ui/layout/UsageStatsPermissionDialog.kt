/*
 * Shows a full-screen dialog asking for usage-stats access: the close image only dismisses, and
 * the enable text dismisses and then calls the optional dismissCallback.
 */
package app.ui.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import com.antivirusmaster.oneboostcleaner.R

class UsageStatsPermissionDialog : BaseDialogFragment() {
    /**
     * Assigned by the caller; nothing runs if it is null when enable is tapped.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =  inflater.inflate(R.layout.common_packet_usage_stats_permission_dialog, container, false)

        val imageView: ImageView = view.findViewById(R.id.close_button)
        imageView.setOnClickListener {
            dismiss()
        }

        val textView:TextView = view.findViewById(R.id.enable_button)
        // Enable goes on to the usage-access settings the request set up; close only dismisses.
        textView.setOnClickListener {
            dismiss()
            dismissCallback?.invoke()
        }

        return view
    }


    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog's window exists, so the window fills the screen instead
        // of wrapping the inflated content; the ?. calls skip this when there is no dialog or
        // window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
