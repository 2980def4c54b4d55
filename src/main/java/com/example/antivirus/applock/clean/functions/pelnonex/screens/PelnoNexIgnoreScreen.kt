/*
 * Full-screen dialog listing ignored apps through IgnoreBoostAdapter, which reports item taps to
 * onIgnoreItemClicked. The items, loading and empty LiveData of MemoryListViewModel are each
 * observed by a PelnoNexIgnoreObserver, with indices 0, 1 and 2 telling them apart. Tapping icon
 * closes the dialog, and tapping titleText opens AddIgnoreBoostNavigator through debounce. Tapping
 * an item launches ignoreBoostRemoveCoroutine for that item.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.screens

import app.pelnonex.actions.PelnoNexIgnoreObserver
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FullScreenAnimDialog
import app.databinding2.RecyclerListBinding
import kotlinx.coroutines.launch
import app.list.IgnoreBoostAdapter
import app.list.IgnoreBoostListener
import app.boost.model.AddIgnoreBoostModel as IgnoreBoostItemModel
import app.navigation.AddIgnoreBoostNavigator
import app.memory.viewmodel.ignoreBoostRemoveCoroutine
import com.antivirusmaster.oneboostcleaner.R
import app.memory.viewmodel.MemoryListViewModel

class PelnoNexIgnoreScreen : FullScreenAnimDialog(),
    View.OnClickListener, IgnoreBoostListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /*
        Views
     */
    @JvmField
    var binding: RecyclerListBinding? = null
    /**
     * Taken from emptyImage's drawable in onViewCreated; it stays null until then.
     */
    @JvmField
    var loadingAnimatable: Animatable? = null

    /*
        ViewModels
     */
    private val ignoreViewModel: MemoryListViewModel by viewModels()

    /*
        Vars
     */
    @JvmField
    val adapter = IgnoreBoostAdapter(this)

    /*
        Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_memory_boost_ignore, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the dialog from holding dead
        // views; the click handler's !! reads would then throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires emptyImage to hold an Animatable drawable, or it throws
        // ClassCastException.
        loadingAnimatable = binding!!.emptyImage.drawable as Animatable
        binding!!.apply {
            titleText.setOnClickListener(this@PelnoNexIgnoreScreen)
            icon.setOnClickListener(this@PelnoNexIgnoreScreen)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@PelnoNexIgnoreScreen.adapter
            }
        }
        // All three observers use viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume on a new view.
        ignoreViewModel.items.observe(
            viewLifecycleOwner,
            PelnoNexIgnoreObserver(
                this,
                DEFAULT_INDEX
            )
        )

        ignoreViewModel.loading.observe(
            viewLifecycleOwner,
            PelnoNexIgnoreObserver(
                this,
                1
            )
        )


        ignoreViewModel.empty.observe(
            viewLifecycleOwner,
            PelnoNexIgnoreObserver(
                this,

                2
            )
        )
    }

    fun getViewModel(): MemoryListViewModel = ignoreViewModel

    /*
        Callbacks
     */

    override fun onClick(v: View) {
        when (v) {
            binding!!.icon -> dismiss()
            binding!!.titleText -> {
                // debounce wraps the navigator, so only one AddIgnoreBoostNavigator runs for a
                // burst of taps.
                debounce(AddIgnoreBoostNavigator(this))
            }
        }
    }


    override fun onIgnoreItemClicked(ignoreItem: IgnoreBoostItemModel) {
        getViewModel().run {
            // The removal runs in viewModelScope, so it keeps going if the dialog's view goes away
            // and is cancelled only when the view model is cleared.
            viewModelScope.launch {
                ignoreBoostRemoveCoroutine(ignoreItem)
            }
        }
    }
}
