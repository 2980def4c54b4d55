/*
 * Shows a full-screen confirmation for ignoring an app's risks and passes one of two action names
 * to sendActionToActivity before closing. onCreateView inflates the layout and routes both texts
 * to onClick, and onCreate turns off cancelling, so the user closes it only through one of those
 * texts.
 */
package scanner.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.FullScreenDialog
import app.databinding2.SizeInfoBinding
import com.antivirusmaster.oneboostcleaner.R

class IgnoreRiskDialog : FullScreenDialog(), View.OnClickListener {

    private var binding: SizeInfoBinding? = null

    override fun onClick(v: View) {
        // The secondary text carries the OK action and the primary text the CANCEL action. Clicks
        // on any other view do nothing.
        if (v == binding!!.secondaryText) {
            sendActionToActivity("VIRUS_SCANNER_IGNORE_APP_RISKS_OK_ACTION_NAME")
            dismiss()
        } else if (v == binding!!.primaryText) {
            sendActionToActivity(
                "VIRUS_SCANNER_IGNORE_APP_RISKS_CANCEL_ACTION_NAME"
            )
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touch no longer close the dialog, so every user close also sends
        // an action.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.belrilio_confirm_ignore_app_risk_dialog,
                container,
                false
            )
        binding!!.secondaryText.setOnClickListener(this)
        binding!!.primaryText.setOnClickListener(this)
        return binding!!.root
    }
}
