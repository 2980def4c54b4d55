/*
 * Shows a dialog explaining the overlay permission request: the enable button calls an optional
 * callback and then dismisses, while tapping the title only dismisses. The subtitle and action
 * text are chosen once in onCreateView from the device manufacturer.
 */
package app.ui.layout

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding2.LinearTextBinding
import com.antivirusmaster.oneboostcleaner.R
import java.util.Locale

class OverlayPermissionDialog : BaseDialogFragment() {
    private lateinit var binding: LinearTextBinding
    /**
     * Set by the caller before showing; only the enable button invokes it, and nothing runs if it
     * is still null.
     */
    var dismissCallback: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.common_manage_overlay_permission_dialog, container, false)

        binding.enableButton.setOnClickListener {
            dismissCallback?.invoke()
            dismiss()
        }

        binding.titleText.setOnClickListener {
            dismiss()
        }

        if ("xiaomi" == Build.MANUFACTURER.lowercase(
                Locale.ROOT
            )
        ) {
            binding.subtitleText.text = String.format(
                "%s %s",
                "-",
                getString(R.string.display_pop_up_windows_while_running_in_the_background)
            )
        } else {
            binding.subtitleText.visibility = View.GONE
            binding.actionText.text = getString(R.string.comon_manage_overlay_permission_need_content)
        }
        return binding.root
    }

}
