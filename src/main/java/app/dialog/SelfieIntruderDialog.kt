/*
 * Shows a no-title dialog whose container and label views each get a SelfieIntruderClickListener,
 * tagged 0 and 1. The style is set in onCreate, the layout is inflated through data binding in
 * onCreateView, and click handlers are attached in onViewCreated once the binding exists.
 * onDestroyView clears the view cache.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseDialogFragment
import app.databinding2.LinearTextBinding2
import com.antivirusmaster.oneboostcleaner.R

class SelfieIntruderDialog : BaseDialogFragment() {

    lateinit var binding: LinearTextBinding2
    /**
     * Receives the retry and close choices; stays null until a caller assigns it.
     */
    var listener: SelfieIntruderDialogListener? = null
    // Views looked up by id; cleared together with the view.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    interface SelfieIntruderDialogListener {
        fun onRetry()
        fun onClose()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.applock_selfie_intruder_dialog, container, false) as LinearTextBinding2
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView has set the binding; reading the lateinit binding any
        // earlier would throw.
        binding.container.setOnClickListener(SelfieIntruderClickListener(this, 0))
        binding.label.setOnClickListener(SelfieIntruderClickListener(this, 1))
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
