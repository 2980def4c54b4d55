/*
 * Shows a full-screen dialog that lists the view model's ignored risk items and lets the user
 * remove one by tapping its row. onCreateView inflates the layout and may tint the list background
 * from a navigation argument. onViewCreated then attaches the adapter and observes
 * ignoredRiskItems, so every new list is pushed to the adapter. A row tap reaches
 * onJunkItemClicked, which runs RemoveIgnoreRiskItemAction on the view model. Tapping the empty
 * icon leaves the screen.
 */
package com.example.antivirus.applock.clean.functions.belrilio.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.scan.ui.JunkItemAdapter
import app.scan.ui.JunkItemCallback
import app.base.FullScreenAnimDialog
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.RecyclerBinding
import kotlinx.coroutines.launch
import app.model.AppEntity
import app.belrilio.screen.BelriLioWhiteListScreenArgs
import app.belrilio.viewmodels.RemoveIgnoreRiskItemAction
import app.belrilio.viewmodels.VirusWhiteListViewModel

class BelriLioWhiteListScreen : FullScreenAnimDialog(), JunkItemCallback,
    View.OnClickListener {
    companion object {
        /**
         * Marks "no colour passed". Android never assigns 0 as a resource ID, so 0 cannot clash
         * with a real resource.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: RecyclerBinding
    private val args: BelriLioWhiteListScreenArgs by navArgs()

    /**
     * The fragment itself is passed as the callback, so row taps come back to onJunkItemClicked.
     */
    val adapter = JunkItemAdapter(this)

    private val viewModel: VirusWhiteListViewModel by viewModels()

    override fun onJunkItemClicked(item: AppEntity) {
        val model = viewModel
        // The action runs in viewModelScope, so it is tied to the view model's life rather than
        // the dialog's view, and it is cancelled only when the view model is cleared.
        model.viewModelScope.launch {
            RemoveIgnoreRiskItemAction(model, item).invoke()
        }
    }

    override fun onClick(view: View) {
        if (view == binding.emptyIcon) {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belrilio_white_list_screen, container, false
        )
        binding.listLayout.let {
            // The argument is used as a background resource ID. When it equals DEFAULT_VALUE (0),
            // the layout's own background stays.
            if (args.actionBarColor != DEFAULT_VALUE) {
                it.setBackgroundResource(args.actionBarColor)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyIcon.setOnClickListener(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Updates are bound to viewLifecycleOwner, so they stop once the view is destroyed and do
        // not touch a stale binding.
        viewModel.ignoredRiskItems.observe(viewLifecycleOwner) { whiteList ->
            // The header shows only for an empty list; INVISIBLE keeps its layout space.
            binding.headerLayout.visibility = if (whiteList.isEmpty()) View.VISIBLE else View.INVISIBLE
            adapter.submitList(whiteList)
        }
    }
}
