package com.example.antivirus.applock.clean.functions.tallarix.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.applock.model.AppCheckItem
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.TallaRixBindingBase
import app.list.TallaRixAdapter
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import app.permission.AccessibilityPermissionRequest
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.functions.cpucooler.viewmodels.ParentCpuCoolerViewModel

/**
 * The CPU cooler's result: the running apps (header row first). Cool down stops the selected ones
 * under the resolving overlay, then the done screen follows.
 */
class TallaRixResultScreen : BaseFragment(), TallaRixAdapter.TallaRixItemListener,
    ResolvingTallaRixFloatingView.FloatingTallaRixListener {
    var binding: TallaRixBindingBase? = null
    var adapter: TallaRixAdapter? = null
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.cpu_cooler_navigation) }
    val viewModel: ParentCpuCoolerViewModel by createViewModelLazy(ParentCpuCoolerViewModel::class,
        { backStackEntry.viewModelStore }, { backStackEntry.defaultViewModelProviderFactory })

    val accessibilityPermissionRequest = object : AccessibilityPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@TallaRixResultScreen.lifecycle
        override fun onChanged(value: AppPermissions) = AccessibilityPermissionRequest.handleAccessibilityChanged(this, value)
    }

    init {
        accessibilityPermissionRequest.observeLifecycle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.tallarix_result_screen, container, false)
        // The names the scanning screen's views carry (TallaRixResultNavigator).
        ViewCompat.setTransitionName(binding!!.divider, "CPU_COOLER_CLEANER_BODY")
        ViewCompat.setTransitionName(binding!!.footerLayout, "CPU_COOLER_CLEANER_ACTION_BAR")
        ViewCompat.setTransitionName(binding!!.rootLayout, "CPU_COOLER_SIZE_VIEW")
        ViewCompat.setTransitionName(binding!!.temporaryView, "CPU_COOLER_CLEANER_TEMPORARY")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reached without a scan (e.g. recreated): nothing to show.
        if (!viewModel.scanned) {
            requireActivity().finish()
            return
        }
        val binding = binding!!
        adapter = TallaRixAdapter(requireContext(), this)
        binding.cardList.layoutManager = LinearLayoutManager(requireContext())
        binding.cardList.adapter = adapter
        binding.imageView.setOnClickListener { activity?.onBackPressed() }
        binding.titleText.setOnClickListener { startCooling() }
        viewModel.appList.observe(viewLifecycleOwner, Observer { adapter?.submitList(it) })
        viewModel.anyChecked.observe(viewLifecycleOwner, Observer { binding.titleText.isEnabled = it })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun startCooling() {
        // Apps are stopped through the accessibility service: without it, it is asked for first
        // (Cool down again once it is on), unless the setting that skips the permissions is on.
        if (!AppStateHolder.isAccessGranted() && !ScanManagerHolder.scanListener.isRatingShown) {
            AccessibilityPermissionRequest.requestAccessibility(accessibilityPermissionRequest)
            return
        }
        val container = binding?.frameLayout ?: return
        val overlay = LayoutInflater.from(requireContext()).inflate(R.layout.tallarix_resolving_screen, container, false) as ResolvingTallaRixFloatingView
        container.addView(overlay)
        overlay.listener = this
        overlay.bind(viewModel)
        viewModel.startCooling(requireActivity())
    }

    override fun showFinishPage() = launchFromFragment(this)

    override fun onItemClicked(item: AppCheckItem) {
        val items = viewModel.appList.value ?: return
        val result = ArrayList<AppCheckItem>()
        if (item.appName.isNotEmpty()) {
            items.forEach { result.add(if (it.appName.isNotEmpty() && it.appEntity == item.appEntity) it.copy(selected = !it.selected) else it) }
            val rows = result.drop(1)
            val state = when {
                rows.all { it.selected } -> CheckState.ALL_CHECK
                rows.any { it.selected } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
            result[0] = result[0].copy(checkType = state)
        } else {
            // The header's box: all selected clears every row, otherwise selects every row.
            val select = item.checkType != CheckState.ALL_CHECK
            items.forEach { result.add(if (it.appName.isEmpty()) it.copy(checkType = if (select) CheckState.ALL_CHECK else CheckState.NO_CHECK) else it.copy(selected = select)) }
        }
        viewModel.anyChecked.value = result.any { it.selected }
        viewModel.appList.value = result
    }
}
