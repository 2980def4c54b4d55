/*
 * Full-screen confirmation dialog inflated from junk_dialog_confirm_clean. The primary text only
 * dismisses it, while the secondary text calls the registered ConfirmListener and then dismisses.
 * The binding is created in onCreateView, so the click listeners are attached later, in
 * onActivityCreated, once it exists.
 */
package app.dialogs

import androidx.databinding.DataBindingUtil
import com.antivirusmaster.oneboostcleaner.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.FullScreenDialog
import app.databinding2.SummaryBinding

class ConfirmCleanDialog : FullScreenDialog(), View.OnClickListener {

    private lateinit var binding : SummaryBinding

    private var confirmListener: ConfirmListener? = null

    /**
     * Set this before the user can tap; with no listener, the secondary text just dismisses.
     */
    fun setConfirmListener(confirmListener: ConfirmListener){this.confirmListener = confirmListener}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.primaryText.setOnClickListener(this)
        binding.secondaryText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.primaryText){
            dismiss()
        }
        else if (view == binding.secondaryText) {
            // The listener runs before dismiss, while the dialog is still attached.
            confirmListener?.onConfirm()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.junk_dialog_confirm_clean, container, false)
        return binding.root
    }
}
