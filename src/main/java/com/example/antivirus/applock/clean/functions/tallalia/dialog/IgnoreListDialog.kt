/*
 * Shows a full-screen dialog listing junk items that the user can select and pass to
 * ignoreSelectedCleaner. Each tap builds a changed copy of the list and writes it to
 * viewModel.itemsData. Observers on itemsView, allSelected and anySelected then refresh the
 * adapter and the controls. binding is created in onCreateView, so onViewCreated and
 * onActivityCreated depend on that call coming first.
 */
package com.example.antivirus.applock.clean.functions.tallalia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FullScreenAnimDialog
import app.databinding2.BaseRecyclerBinding
import app.dialogs.CheckAllObserver
import app.dialogs.IgnoreListDialogArgs
import app.dialogs.IgnoreListObserver
import app.dialogs.ProgressVisibilityObserver
import app.junk.JunkFileType
import app.junk.ui.IgnoreJunkAdapter
import app.tallalia.coroutines.JunkFileIgnoreViewModel
import app.tallalia.coroutines.ignoreSelectedCleaner
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch

class IgnoreListDialog : FullScreenAnimDialog(), IgnoreJunkAdapter.ItemClickListener, View.OnClickListener {

    lateinit var binding: BaseRecyclerBinding

    lateinit var adapterIgnoreList: IgnoreJunkAdapter

    private val navArgs by navArgs<IgnoreListDialogArgs>()

    val viewModel by viewModels<JunkFileIgnoreViewModel>()

    /**
     * Flips the selected flag of one item. A null list or a position outside 0 until size is
     * ignored. For example, position 2 of a three-item list with selected false stores a copy
     * whose third item has selected true.
     */
    override fun onItemClick(position: Int) {
        val list = viewModel.itemsView.value
        if (list != null && position < list.size && position >= 0) {
            // Copies the list rather than changing the list the LiveData already holds.
            val modifiedList = ArrayList(list)
            modifiedList[position] = list[position].run {
                copy(selected = !list[position].selected)
            }
            viewModel.itemsData.value = modifiedList
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeIcon.setOnClickListener(this)
        binding.iconView.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Acts as a select-all toggle. If allSelected is false or null, every item becomes
            // selected; if it is true, all are cleared. Only items whose flag differs are
            // replaced.
            binding.closeIcon -> {
                viewModel.itemsView.value?.let { list ->
                    val newState = viewModel.allSelected.value != true
                    val newList = list.toMutableList().apply {
                        for (i in indices) {
                            if (get(i).selected != newState) {
                                set(i, get(i).copy(selected = newState))
                            }
                        }
                    }
                    viewModel.itemsData.value = newList
                }
            }
            binding.iconView -> {
                dismiss()
            }
            // Splits the selected items by group: HIDDEN_CACHE_APP keys go to one list and all
            // other keys to the second. Nothing happens when itemsData is null.
            binding.titleText -> {
                viewModel.itemsData.value?.filter { it.selected }?.let {
                    val cacheList = it.filter { it.group == JunkFileType.HIDDEN_CACHE_APP }
                        .map { it.key }
                    val otherList = it.filter { it.group != JunkFileType.HIDDEN_CACHE_APP }
                        .map { it.key }
                    // Launched in the view model's scope, so the work is tied to the view model's
                    // lifetime rather than the dialog's view.
                    viewModel.viewModelScope.launch {
                        ignoreSelectedCleaner(viewModel, cacheList.toMutableList(), otherList.toMutableList())
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterIgnoreList = IgnoreJunkAdapter(this)

        binding.itemsList.layoutManager = LinearLayoutManager(requireActivity())
        binding.itemsList.setHasFixedSize(true)
        binding.itemsList.adapter = adapterIgnoreList

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.itemsView.observe(viewLifecycleOwner, IgnoreListObserver(this))
        viewModel.allSelected.observe(viewLifecycleOwner, CheckAllObserver(this))
        viewModel.anySelected.observe(viewLifecycleOwner, ProgressVisibilityObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.junk_ignore_list_layout, null, false)
        // A value of 0 keeps the layout's own background. Any other value is used as a drawable or
        // color resource id.
        if (navArgs.actionBarColor != 0) {
            binding.root.setBackgroundResource(navArgs.actionBarColor)
        }
        return binding.root
    }
}
