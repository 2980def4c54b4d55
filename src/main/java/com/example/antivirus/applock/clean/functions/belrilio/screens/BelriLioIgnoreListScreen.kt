/*
 * Shows the ignored virus items as a list in a full-screen dialog, and a tap removes an item from
 * the ignore list. The view model's ignoredVirusItems is observed through IgnoreListObserver,
 * which is given this screen. VirusItemAdapter reports taps back here through VirusItemListener.
 * Each tap launches RemoveIgnoreVirusItemAction in viewModelScope, so the work is tied to the view
 * model rather than to the view.
 */
package com.example.antivirus.applock.clean.functions.belrilio.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FullScreenAnimDialog
import app.databinding2.AnimatedListBinding2
import app.belrilio.screen.IgnoreListObserver
import app.belrilio.screen.BelriLioIgnoreListScreenArgs
import kotlinx.coroutines.launch
import app.model.VirusItem
import app.scan.ui.VirusItemAdapter
import app.scan.ui.VirusItemListener
import app.belrilio.viewmodels.RemoveIgnoreVirusItemAction
import app.belrilio.viewmodels.VirusIgnoreListViewModel

class BelriLioIgnoreListScreen : FullScreenAnimDialog(), VirusItemListener, View.OnClickListener {

    lateinit var binding: AnimatedListBinding2

    private val navArgs: BelriLioIgnoreListScreenArgs by navArgs()

    private val viewModel: VirusIgnoreListViewModel by viewModels()

    /**
     * Created with this screen as its listener before any view exists, and attached to rvList in
     * onViewCreated.
     */
    val adapter = VirusItemAdapter(this)

    override fun onVirusItemClicked(item: VirusItem) {
        // Takes the item off the ignore list in the view model's scope
        viewModel.viewModelScope.launch {
            RemoveIgnoreVirusItemAction(viewModel, item).invoke()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnBack) {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimatedListBinding2.inflate(inflater, container, false)

        // actionBarColor is used as a resource id. 0 means none was given, which leaves the
        // layout's own background in place.
        if (navArgs.actionBarColor != 0) {
             binding.layoutActionBar.setBackgroundResource(navArgs.actionBarColor)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener(this)
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

         // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
         // dialog object lives on.
         viewModel.ignoredVirusItems.observe(viewLifecycleOwner, IgnoreListObserver(this))
    }
}
