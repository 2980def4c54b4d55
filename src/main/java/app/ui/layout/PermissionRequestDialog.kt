/*
 * Shows a two-step permission request dialog and reports the user's choice through a
 * PermissionRequestListener. newInstance stores the listener in a field, and onCreateView finds
 * the step badges and buttons, marks the first missing step from AppStateHolder, and wires all
 * three clickable views to onClick. Every click dismisses the dialog first; enable and skip then
 * notify the listener, while a tap on the parent view only dismisses.
 */
package app.ui.layout

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.permission.AppStateHolder
import com.antivirusmaster.oneboostcleaner.R

class PermissionRequestDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var parentView: RelativeLayout
    private lateinit var enableView: View
    private lateinit var skipView: View
    private lateinit var no1View: TextView
    private lateinit var no1TextView: TextView
    private lateinit var no2View: TextView
    private lateinit var no2TextView: TextView
    /**
     * Held only in this field, not in the fragment arguments; every call uses ?. so a null
     * listener simply means no notification.
     */
    private var enableButtonListener:PermissionRequestListener? = null
    /**
     * Text colors for the highlighted step and the other step, parsed once per instance.
     */
    private val selectedColor = Color.parseColor("#589FFF")
    private val unselectedColor = Color.parseColor("#B9B9B9")

    companion object {
        @JvmStatic
        fun newInstance(enableButtonListener:PermissionRequestListener):PermissionRequestDialog {
            val permissionRequestDialog = PermissionRequestDialog()
            permissionRequestDialog.enableButtonListener = enableButtonListener
            return permissionRequestDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val razorPayFailedDialogLayout =
            inflater.inflate(R.layout.booster_request_permission_dialog, container, false)
        no1View = razorPayFailedDialogLayout.findViewById(R.id.no1)
        no1TextView = razorPayFailedDialogLayout.findViewById(R.id.no1_text)
        no2View = razorPayFailedDialogLayout.findViewById(R.id.no2)
        no2TextView = razorPayFailedDialogLayout.findViewById(R.id.no2_text)
        enableView = razorPayFailedDialogLayout.findViewById(R.id.enable_button)
        skipView = razorPayFailedDialogLayout.findViewById(R.id.skip_button)
        parentView = razorPayFailedDialogLayout.findViewById(R.id.parent_view)
        // Highlight the first step that is still missing
        if (!AppStateHolder.appPermission.isOverlayGranted) {
            no1View.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.booster_request_permission_border_circle_selected
            )
            no1TextView.setTextColor(selectedColor)
            no2View.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.booster_request_permission_border_circle)
            no2TextView.setTextColor(unselectedColor)
        } else if (!AppStateHolder.isAccessGranted()) {
            no1View.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.booster_request_permission_border_circle)
            no1TextView.setTextColor(unselectedColor)
            no2View.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.booster_request_permission_border_circle_selected
            )
            no2TextView.setTextColor(selectedColor)
        }
        enableView.setOnClickListener(this)
        parentView.setOnClickListener(this)
        skipView.setOnClickListener(this)
        return razorPayFailedDialogLayout
    }

    /**
     * Compares against the stored view references, so a click from any other view falls through
     * and does nothing.
     */
    override fun onClick(view: View) {
        if (view == parentView) {
            dismiss()
        } else if (view == enableView) {
            dismiss()
            // Dismisses before notifying, the opposite order to the enable button in
            // OverlayPermissionDialog.
            enableButtonListener?.onEnableClicked()
        } else if (view == skipView) {
            dismiss()
            enableButtonListener?.onSkipClicked()
        }
    }

    /**
     * Callbacks for the two action buttons; a parent-view tap reports neither.
     */
    interface PermissionRequestListener{
        fun onEnableClicked()
        fun onSkipClicked()
    }

}
