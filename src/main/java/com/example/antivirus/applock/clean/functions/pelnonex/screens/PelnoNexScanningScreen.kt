/*
 * Shows the memory scan screen for the memory booster flow, using a view model shared by every
 * destination in that navigation graph. It inflates the layout and gives three views fixed
 * transition names for shared-element transitions. It keeps the screen on while the view exists,
 * starts the animated icon and asks the repository to scan once the fragment is resumed. Scan
 * progress and completion reach two observer objects bound to this screen. The two jobs are
 * cancelled when the view is destroyed.
 */
package com.example.antivirus.applock.clean.functions.pelnonex.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.pelnonex.viewmodels.MemoryParentViewModel
import app.databinding2.MemoryBoostBinding
import kotlinx.coroutines.Job
import app.ui.listeners.ClickDispatcher
import app.pelnonex.actions.PelnoNexScanningObserver

class PelnoNexScanningScreen : BaseFragment() {

    private val viewModel: MemoryParentViewModel by navGraphViewModels(R.id.memory_booster_navigation)

    var binding: MemoryBoostBinding? = null
    private lateinit var bgAnimatable: Animatable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MemoryBoostBinding>(inflater, R.layout.pelnonex_scanning_screen, container, false)
        this.binding = binding
        ViewCompat.setTransitionName(binding.backgroundView, "MEMORY_BOOSTER_ACTION_BAR_VIEW")
        ViewCompat.setTransitionName(binding.contentLayout, "MEMORY_BOOSTER_BODY")
        ViewCompat.setTransitionName(binding.statusText, "MEMORY_BOOSTER_ACTION_CONTENT")

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The binding is set in onCreateView, which runs before this method.
        with(binding!!) {
            // The drawable must implement Animatable, or the cast throws ClassCastException.
            bgAnimatable = actionIconView.drawable as Animatable
            bgAnimatable.start()
            iconView.setOnClickListener(ClickDispatcher(this@PelnoNexScanningScreen))
        }

        // Both observers use viewLifecycleOwner, so they stop receiving updates when the view is
        // destroyed.
        viewModel.repository.getScanningLive().observe(viewLifecycleOwner, scanningObserver)
        viewModel.repository.scanDoneLive.observe(viewLifecycleOwner, finishedObserver)

        // Kept observed so the rows are merged while the scan runs.
        viewModel.mergedItems.observe(viewLifecycleOwner) {}
    }

    private val scanningObserver = PelnoNexScanningObserver(this, 0)

    private val finishedObserver = PelnoNexScanningObserver(this, 1)

    @JvmField
    var startJob: Job? = null
    @JvmField
    var finishJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block is tied to the fragment's lifecycle, not the view's: each onViewCreated
        // launches another one, and it waits until RESUMED. isEnabled is set before the scan
        // starts.
        lifecycleScope.launchWhenResumed {
            viewModel.isEnabled.value = true
            viewModel.repository.startScan()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit bgAnimatable must have been set in onActivityCreated before this runs.
        bgAnimatable.stop()
        startJob?.cancel()
        finishJob?.cancel()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null

        // Undoes the keep-screen-on flag added in onActivityCreated.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
