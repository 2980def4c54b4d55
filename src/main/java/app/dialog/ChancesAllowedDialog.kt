/*
 * Shows a dialog that marks which of five indicator images matches the retry count passed in its
 * arguments, and wires seven option views to RetryClickListener instances carrying indexes 0 to 6.
 * The style is set in onCreate, the layout is inflated through data binding in onCreateView, and
 * onViewCreated then fills the image list and attaches the listeners. onDestroyView empties the
 * image list and the view cache, so the next view creation starts fresh.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.databinding2.ChancesDialogBaseBinding
import com.antivirusmaster.oneboostcleaner.R

class ChancesAllowedDialog : BaseDialogFragment() {

    /**
     * Receives the chosen retry option; stays null until a caller assigns it.
     */
    var listener: RetryListener? = null
    lateinit var binding: ChancesDialogBaseBinding
    // Views looked up by id; cleared together with the view.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * The five indicator images in display order; a position in this list is compared with the
     * selected index.
     */
    private val imageViews = ArrayList<ImageView>()

    interface RetryListener {
        fun onRetrySelected(index: Int)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.applock_chances_allowed_dialog, container, false) as ChancesDialogBaseBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        // Without this, recreating the view would append five more images and keep views from the
        // destroyed layout in the list.
        imageViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.imageViews.add(binding.chanceImage1)
        this.imageViews.add(binding.chanceImage2)
        this.imageViews.add(binding.chanceImage3)
        this.imageViews.add(binding.chanceImage4)
        this.imageViews.add(binding.chanceImage5)

        // The retry count is 1-based, the indicator images are 0-based.
        val selectedIndex = requireArguments().getInt("BUNDLE_RETRY_TIME") - 1
        highlightSelected(selectedIndex)

        binding.optionView0.setOnClickListener(RetryClickListener(this, 0))
        binding.optionView1.setOnClickListener(RetryClickListener(this, 1))
        binding.optionView2.setOnClickListener(RetryClickListener(this, 2))
        binding.optionView3.setOnClickListener(RetryClickListener(this, 3))
        binding.optionView4.setOnClickListener(RetryClickListener(this, 4))
        binding.optionView5.setOnClickListener(RetryClickListener(this, 5))
        binding.optionView6.setOnClickListener(RetryClickListener(this, 6))
    }

    /**
     * Selects only the image at selectedIndex and deselects the rest, so an index outside 0..4,
     * such as -1, leaves all five unselected.
     */
    fun highlightSelected(selectedIndex: Int) {
        for (i in 0 until this.imageViews.size) {
            val imageView = this.imageViews[i]
            imageView.setSelected(i == selectedIndex)
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
