/*
 * Full-screen dialog that lists apps through MemoryBoostAppAdapter, which reports taps back to
 * onAppClicked. Three LiveData streams from AddIgnoreBoostViewModel are each observed by an
 * AddIgnoreBoostObserver, with indices 0, 1 and 2 telling them apart. Tapping imageIcon closes the
 * dialog. Tapping titleTxt collects the package names in filteredAppList and passes them to
 * addToIgnoreListCoroutine.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.screens

import app.pelnonex.actions.AddIgnoreBoostObserver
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
import app.databinding2.RecyclerListBaseBinding
import kotlinx.coroutines.launch
import app.list.MemoryBoostAppAdapter
import app.list.MemoryBoostAppListener
import app.boost.model.AddIgnoreBoostModel
import app.memory.viewmodel.AddIgnoreBoostViewModel
import app.memory.viewmodel.addToIgnoreListCoroutine
import com.antivirusmaster.oneboostcleaner.R

class AddIgnoreBoostScreen : FullScreenAnimDialog(),
    MemoryBoostAppListener,
    View.OnClickListener {

    /**
     * Used as the index of the first of the three observers; the other two use 1 and 2.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /*
        Views
     */
    @JvmField
    var binding: RecyclerListBaseBinding? = null
    @JvmField
    var loadingAnimatable: Animatable? = null

    /*
        Vars
     */
    @JvmField
    val adapter: MemoryBoostAppAdapter = MemoryBoostAppAdapter(this)
    /**
     * viewModels() scopes the view model to this dialog and creates it lazily on first access.
     */
    private val ignoreViewModel: AddIgnoreBoostViewModel by viewModels()

    /*
        Lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_ignore_boost, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires arrowImage to hold an Animatable drawable; any other drawable throws
        // ClassCastException here.
        loadingAnimatable = binding!!.arrowImage.drawable as Animatable
        binding!!.apply {
            imageIcon.setOnClickListener(this@AddIgnoreBoostScreen)
            titleTxt.setOnClickListener(this@AddIgnoreBoostScreen)
            recyclerList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AddIgnoreBoostScreen.adapter

                // The observers are bound to viewLifecycleOwner, so they stop receiving updates
                // when the dialog's view is destroyed.
                getViewModel().selectedAppListLive.observe(viewLifecycleOwner,
                    AddIgnoreBoostObserver(this@AddIgnoreBoostScreen, DEFAULT_INDEX)
                )
                getViewModel().filteredAppList.observe(viewLifecycleOwner,

                    AddIgnoreBoostObserver(this@AddIgnoreBoostScreen, 1)
                )
                getViewModel().isLoadingLive.observe(viewLifecycleOwner,

                    AddIgnoreBoostObserver(this@AddIgnoreBoostScreen, 2)
                )
            }
        }
    }

    /**
     * Gives access to the private view model through a public accessor.
     */
    fun getViewModel(): AddIgnoreBoostViewModel = ignoreViewModel

    /*
        Callbacks
     */

    override fun onClick(v: View) {
        // The branch compares view identity against the bound views; taps from any other view are
        // ignored.
        when (v) {
            binding!!.imageIcon -> dismiss()
            binding!!.titleTxt -> {
                getViewModel().apply {
                    // If filteredAppList holds no value yet, the result is null and no coroutine
                    // is launched.
                    val selectedPackages = filteredAppList.value?.map { it.appEntity.pkgName }
                    selectedPackages?.run {
                        // viewModelScope cancels the work when the view model is cleared, not when
                        // the view goes away.
                        viewModelScope.launch {
                            addToIgnoreListCoroutine(selectedPackages)
                        }
                    }
                }
            }
        }
    }

    override fun onAppClicked(appModel: AddIgnoreBoostModel) {
        getViewModel().apply {
            // A new list is built so the value assigned below is a different instance from the
            // current one.
            val updatedList = selectedAppListLive.value?.toMutableList()
            updatedList?.run {
                // The flag is flipped on a copy, e.g. isCheck false becomes true, and the original
                // item is left unchanged.
                val updatedItem = appModel.copy(
                    isCheck = !appModel.isCheck,
                    appEntity = appModel.appEntity
                )
                // indexOf finds the first element equal to appModel; if the list no longer has it
                // (-1), nothing is written.
                val currentItemIndex = indexOf(appModel)
                if (currentItemIndex != -1) {
                    set(currentItemIndex, updatedItem)
                    // The write goes to selectedAppList, a different property from
                    // selectedAppListLive, which was read above.
                    selectedAppList.value = updatedList
                }
            }
        }
    }
}
