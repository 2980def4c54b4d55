/*
 * Shows a small settings popup whose card is positioned from coordinates and sizes passed in the
 * arguments. onViewCreated reads those values and the title, then hands positioning to
 * FrameLayoutPositioner, posted to the card view. A tap on the title calls the optional
 * SettingMoreListener and dismisses, while a tap on the surrounding layout only dismisses.
 */
package app.ui.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding2.CardRowBaseBinding
import androidx.databinding.DataBindingUtil
import com.antivirusmaster.oneboostcleaner.R

class SettingMoreDialog : DialogFragment(), View.OnClickListener {
    lateinit var binding: CardRowBaseBinding

    private var onSettingMoreListener: SettingMoreListener? = null
    fun interface SettingMoreListener {
        fun onSettingSelected()
    }

    fun setSettingMoreListener(onClickDialogSettingMore: SettingMoreListener) {
        onSettingMoreListener = onClickDialogSettingMore
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogSettingMore)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_more_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was created without arguments; a missing int key
        // reads as 0.
        val locationX = requireArguments().getInt("LocationX")
        val locationY = requireArguments().getInt("LocationY")
        val height = requireArguments().getInt("height")
        val width = requireArguments().getInt("width")

        // Set title
        val strTitle = requireArguments().getString("bundle_key_title", getString(R.string.settings))
        binding.titleTxt.text = strTitle


        // Posted rather than run now, so positioning happens after the card view has been attached
        // and laid out.
        binding.cardView.post(FrameLayoutPositioner(this, locationX, width, locationY, height))

        binding.constraintLayout.setOnClickListener(this)
        binding.titleTxt.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.constraintLayout) {
            dismiss()
        } else if (v == binding.titleTxt) {
            onSettingMoreListener?.onSettingSelected()
            dismiss()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
