/*
 * A full-screen dialog that shows the ignore list from IgnoreBatterySaverViewModel in a
 * RecyclerView. Selecting a row launches onRemoveEvroNiaIgnore for that item in the view model's
 * coroutine scope. The title hands an AddIgnoreBatterySaverNavigator to debounce, and the icon
 * closes the dialog. The ignore list, loading state and empty state are each observed through an
 * IgnoreScreenObserver with its own index. binding is set in onCreateView and cleared in
 * onDestroyView, so it is non-null only while the view exists.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import app.boost.ui.IgnoreBoostAdapter
import app.boost.ui.IgnoreBoostItemListener
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FullScreenAnimDialog
import androidx.databinding.DataBindingUtil
import app.databinding2.RecyclerListBinding as DialogMemoryBoostIgnoreBinding
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch
import app.evronia.model.AppToggleEvent
import app.navigation.AddIgnoreBatterySaverNavigator
import app.batterysaver.IgnoreScreenObserver
import app.batterysaver.viewmodel.IgnoreBatterySaverViewModel
import app.batterysaver.viewmodel.onRemoveEvroNiaIgnore

class BatterySaverIgnoreScreen : FullScreenAnimDialog(), View.OnClickListener,
    IgnoreBoostItemListener {

    @JvmField
    var binding: DialogMemoryBoostIgnoreBinding? = null
    @JvmField
    var loadingAnimation: Animatable? = null
    val viewModel by viewModels<IgnoreBatterySaverViewModel>()
    @JvmField
    val adapter = IgnoreBoostAdapter(this)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_memory_boost_ignore, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding drops the references to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless emptyImage's drawable implements Animatable.
        val animationDrawable = binding!!.emptyImage.drawable as Animatable
        loadingAnimation = animationDrawable

        binding!!.titleText.setOnClickListener(this@BatterySaverIgnoreScreen)
        binding!!.icon.setOnClickListener(this@BatterySaverIgnoreScreen)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        with(viewModel) {
            // The indices 0, 1 and 2 tell the observers apart for the ignore list, the loading
            // state and the empty state.
            ignoreList.observe(viewLifecycleOwner, IgnoreScreenObserver(this@BatterySaverIgnoreScreen, 0))
            loadingState.observe(viewLifecycleOwner, IgnoreScreenObserver(this@BatterySaverIgnoreScreen, 1))
            emptyState.observe(viewLifecycleOwner, IgnoreScreenObserver(this@BatterySaverIgnoreScreen, 2))
        }
    }


    /**
     * The removal runs in viewModelScope rather than a view-bound scope, with the tapped
     * AppToggleEvent passed as it is.
     */
    override fun onIgnoreItemSelected(item: AppToggleEvent) {
        viewModel.viewModelScope.launch {
            onRemoveEvroNiaIgnore(viewModel, item)
        }
    }


    /**
     * The clicked view is matched by equality against the bound views; clicks from any other view
     * fall through to the empty branch.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding!!.titleText -> debounce(AddIgnoreBatterySaverNavigator(this))

            binding!!.icon -> {
                dismiss()
            }

            else -> {}
        }
    }
}
