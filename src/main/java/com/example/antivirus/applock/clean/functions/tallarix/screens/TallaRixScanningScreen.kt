package com.example.antivirus.applock.clean.functions.tallarix.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.databinding2.CoolerSnowflakeBaseBinding
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import app.navigation.TallaRixResultNavigator
import app.ui.listeners.ClickDispatcher
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

/**
 * The CPU cooler's scan: the snowflakes pulse while the running apps are listed (apps cooled in the
 * last two hours left out); apps found lead to the result list, none to the done screen.
 */
class TallaRixScanningScreen : BaseFragment() {
    var binding: CoolerSnowflakeBaseBinding? = null
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.cpu_cooler_navigation) }
    val viewModel: ParentCpuCoolerViewModel by createViewModelLazy(ParentCpuCoolerViewModel::class,
        { backStackEntry.viewModelStore }, { backStackEntry.defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.tallarix_scanning_screen, container, false)
        // Shared with the result screen's views of the same names.
        ViewCompat.setTransitionName(binding!!.rootLayout, "CPU_COOLER_CLEANER_BODY")
        ViewCompat.setTransitionName(binding!!.fullBarView, "CPU_COOLER_CLEANER_ACTION_BAR")
        ViewCompat.setTransitionName(binding!!.txtTallaRix, "CPU_COOLER_SIZE_VIEW")
        ViewCompat.setTransitionName(binding!!.temporaryView, "CPU_COOLER_CLEANER_TEMPORARY")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.backImg.setOnClickListener(ClickDispatcher(this))
        viewModel.minAlpha.observe(viewLifecycleOwner, Observer { binding.imgSnowflakesInside.alpha = it })
        viewModel.maxAlpha.observe(viewLifecycleOwner, Observer { binding.imgSnowflakes.alpha = it })
        viewModel.cpuManager.getScanDoneLive().observe(viewLifecycleOwner, Observer { found ->
            if (found) debounce(TallaRixResultNavigator(binding.rootLayout, binding.fullBarView, binding.txtTallaRix, binding.temporaryView, this))
        })
        viewModel.cpuManager.getScanningLive().observe(viewLifecycleOwner, Observer { none ->
            if (none) launchFromFragment(this)
        })
        viewModel.startPulse()
        lifecycleScope.launchWhenResumed { viewModel.scan() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.pulseAnimator?.cancel()
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
