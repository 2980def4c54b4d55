/*
 * Shows a single-action popup card placed relative to a screen position from its arguments, and
 * runs onConfirm when its title is tapped. onCreateView inflates the layout and routes the title
 * and background to onClick. onViewCreated reads the position and, in a posted step, offsets the
 * card through its margins. onConfirm is optional, so tapping the title with none set just closes
 * the popup.
 */
package scanner.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.CardItemBaseBinding
import com.antivirusmaster.oneboostcleaner.R

class VirusPopupDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: app.databinding2.CardItemBaseBinding

    var popupX = DEFAULT_POSITION
    var popupY = DEFAULT_POSITION

    /**
     * This is a plain field rather than part of the arguments, so a recreated instance starts
     * without it.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onClick(view: View) {
        if (view == this.binding.titleText) {
            onConfirm?.invoke()
            dismiss()
        } else if (view == this.binding.contentLayout) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogSettingMore)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding =
            DataBindingUtil.inflate(inflater, R.layout.belrilio_popup_virus, container, false)
        this.binding.titleText.setOnClickListener(this)
        this.binding.contentLayout.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, the position keeps whatever was assigned directly, or 0. With
        // arguments, a missing key becomes 0.
        if (arguments != null) {
            this.popupX = requireArguments()
                .getInt("BUNDLE_QUALITY_POPUP_X_KEY", DEFAULT_POSITION)
            this.popupY = requireArguments()
                .getInt("BUNDLE_QUALITY_POPUP_Y_KEY", DEFAULT_POSITION)
        }
        // Places the card next to the anchor position passed in the arguments
        this.binding.cardView.post {
            val params = binding.cardView.layoutParams
            val marginParams = params as MarginLayoutParams
            val density = requireActivity().applicationContext.resources.displayMetrics.density

            // At density 3.0 the vertical offset is 142 × 3 + 0.5 = 426.5, which becomes 426, so
            // popupY = 600 gives topMargin = 174. The card's start edge sits 158 dp before the
            // anchor and its top sits 142 dp above it.
            marginParams.marginStart = this.popupX - (158.0f * density + 0.5f).toInt()
            marginParams.topMargin = this.popupY - (142.0f * density + 0.5f).toInt()
            binding.cardView.layoutParams = params
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
