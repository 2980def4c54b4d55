/*
 * Full-screen dialog with an enable button, a close icon and a tappable background. newInstance
 * stores an optional callback that only the enable button runs, right after dismissing. The close
 * icon and the background only dismiss. onCreate applies the style before the dialog is built, and
 * onStart stretches the window to fill the screen.
 */
package app.bigfile.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import app.base.BaseDialogFragment
import com.antivirusmaster.oneboostcleaner.R

class RequestPermissionDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Held only in memory and not in the arguments bundle, so it is lost if the system recreates
     * the fragment.
     */
    private var onEnableAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogGray)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both axes
        // makes it full-screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bigfile_request_permission_dialog, container, false)

        view.findViewById<Button>(R.id.enable_button).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener(this)
        view.findViewById<RelativeLayout>(R.id.parent_view).setOnClickListener(this)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.enable_button -> {
                // Dismisses first, then runs the callback; with a null callback the button only
                // closes the dialog.
                dismiss()
                onEnableAction?.invoke()
            }
            R.id.close_button -> {
                dismiss()
            }
            R.id.parent_view -> {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(onAction: (() -> Unit)?) = RequestPermissionDialog().apply {
            this.onEnableAction = onAction
        }
    }

}
