/*
 * Shows a two-option popup card placed relative to a screen position taken from its arguments, and
 * reports the chosen option through PopupMenuListener. onCreateView inflates the layout and routes
 * the background and both option texts to onClick. onViewCreated reads the position and, in a
 * posted step, shifts the card by setting its margins. The listener must be set before an option
 * is tapped, because onClick dereferences it with !!.
 */
package scanner.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.CardBindingBase
import com.antivirusmaster.oneboostcleaner.R

class PopupMenuDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: CardBindingBase

    /**
     * These default to 0. When an arguments bundle exists, onViewCreated overwrites them, using 0
     * for any missing key, so values set directly survive only without arguments.
     */
    var popupX = DEFAULT_POSITION
    var popupY = DEFAULT_POSITION

    var listener: PopupMenuListener? = null

    override fun onClick(view: View) {
        // Tapping the background only closes the menu and never calls the listener.
        if (view == this.binding.contentLayout) {
            this.dismiss()
        } else if (view == this.binding.titleText) {
            listener!!.onOptionOneSelected()
            this.dismiss()
        } else if (view == this.binding.descriptionText) {
            listener!!.onOptionTwoSelected()
            this.dismiss()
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
            DataBindingUtil.inflate(inflater, R.layout.belrilio_popup_menu, container, false)
        this.binding.contentLayout.setOnClickListener(this)
        this.binding.titleText.setOnClickListener(this)
        this.binding.descriptionText.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments != null) {
            this.popupX = requireArguments()
                .getInt("BUNDLE_QUALITY_POPUP_X_KEY", DEFAULT_POSITION)
            this.popupY = requireArguments()
                .getInt("BUNDLE_QUALITY_POPUP_Y_KEY", DEFAULT_POSITION)
        }
        // Places the card next to the anchor position passed in the arguments
        this.binding.cardView.post {
            val params = binding.cardView.layoutParams
            // The cast throws ClassCastException if the card's parent does not give it
            // margin-capable layout params.
            val marginParams = params as MarginLayoutParams
            val density = requireActivity().applicationContext.resources.displayMetrics.density

            // The dp offsets are converted to pixels with rounding. For example, at density 2.0
            // the offset is 158 × 2 + 0.5 = 316.5, which becomes 316, so popupX = 500 gives
            // marginStart = 184. A popupX smaller than the offset gives a negative margin.
            marginParams.marginStart = this.popupX - (158.0f * density + 0.5f).toInt()
            marginParams.topMargin = this.popupY - (142.0f * density + 0.5f).toInt()
            binding.cardView.layoutParams = params
        }
    }

    interface PopupMenuListener {
        fun onOptionOneSelected()

        fun onOptionTwoSelected()
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
