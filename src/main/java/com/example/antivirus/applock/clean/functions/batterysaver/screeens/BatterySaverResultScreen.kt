package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.applock.model.AppCheckItem
import app.base.BaseActivity
import app.batterysaver.ActionObserver
import app.batterysaver.BatterySaverBaseFragment
import app.batterysaver.ResultScreenClickListener
import app.batterysaver.ResultScreenObserver
import app.batterysaver.ResultScrollListener
import app.batterysaver.SecondaryActionObserver
import app.batterysaver.resolvingBatterySetup
import app.batterysaver.viewmodel.LowBatteryFunction
import app.databinding2.BatteryScanBaseBinding
import app.list.TallaRixAdapter
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import app.permission.AccessibilityPermissionRequest
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest
import app.permission.OverlayPermissionRequest.OverlayPermissionHelper
import app.repositories.ScanManagerHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.functions.batterysaver.viewmodels.ParentBatterySaveViewModel
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage

/**
 * The battery saver's result: the running apps (header row first), the battery level and the time
 * left. Hibernate stops the selected apps one by one under the resolving overlay, then the done
 * screen follows.
 */
class BatterySaverResultScreen : BatterySaverBaseFragment(), TallaRixAdapter.TallaRixItemListener,
    ResolvingBatteryFloatingView.OnFloatingResolvingBatteryListener {
    @JvmField
    var binding: BatteryScanBaseBinding? = null
    @JvmField
    var adapter: TallaRixAdapter? = null
    var floatingView: ResolvingBatteryFloatingView? = null
    var windowManager: WindowManager? = null
    var overlayInflater: LayoutInflater? = null
    var scrollOffset = 0f
    var maxOffset = 0f

    fun parentViewModel(): ParentBatterySaveViewModel = viewModel

    val accessibilityPermissionRequest = object : AccessibilityPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@BatterySaverResultScreen.lifecycle
        override fun onChanged(value: AppPermissions) = AccessibilityPermissionRequest.handleAccessibilityChanged(this, value)
    }

    val overlayPermissionRequest = object : OverlayPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@BatterySaverResultScreen.lifecycle
        override fun hasOverlayPermission() = OverlayPermissionHelper.isOverlayGranted()
        override fun requestOverlayPermission(baseActivity: BaseActivity) = OverlayPermissionHelper.openOverlaySettings(baseActivity)
        override fun onChanged(value: AppPermissions) = OverlayPermissionHelper.handleOverlayChanged(this, value)
    }

    init {
        accessibilityPermissionRequest.observeLifecycle()
        overlayPermissionRequest.observeLifecycle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.batterysaver_result_screen, container, false)
        ViewCompat.setTransitionName(binding!!.headerLayout, "JUNK_FILE_CLEANER_BODY")
        ViewCompat.setTransitionName(binding!!.divider3, "BATTERY_ICON_VIEW")
        ViewCompat.setTransitionName(binding!!.header, "JUNK_FILE_CLEANER_ACTION_BAR")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        adapter = TallaRixAdapter(requireContext(), this)
        binding.resultList.layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.adapter = adapter
        maxOffset = resources.getDimension(R.dimen.header_bar_not_scrollable)
        binding.resultList.addOnScrollListener(ResultScrollListener(this))
        binding.actionButton.setOnClickListener(ResultScreenClickListener(this, 0))
        binding.backButton.setOnClickListener(ResultScreenClickListener(this, 1))
        with(viewModel) {
            displayItems.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 0))
            anyChecked.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 1))
            finish.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 2))
            done.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 3))
            count.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 4))
            count.map { LowBatteryFunction().apply(it) }.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 5))
            message.observe(viewLifecycleOwner, ResultScreenObserver(this@BatterySaverResultScreen, 6))
            usageAccess.observe(viewLifecycleOwner, ActionObserver(this@BatterySaverResultScreen))
            notice.observe(viewLifecycleOwner, SecondaryActionObserver(this@BatterySaverResultScreen))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun onClick(view: View?) {
        val binding = binding ?: return
        when (view) {
            binding.backButton -> activity?.onBackPressed()
            // With both grants (or the setting that skips them) hibernating starts at once; else
            // the missing grant is asked for first and the view model goes on once it is given.
            binding.actionButton -> when {
                AppStateHolder.isAccessGranted() && AppStateHolder.appPermission.isOverlayGranted || ScanManagerHolder.scanListener.isLowStorageAlert -> startResolving()
                !AppStateHolder.isAccessGranted() -> {
                    viewModel.pendingFlags = 2
                    AccessibilityPermissionRequest.requestAccessibility(accessibilityPermissionRequest)
                }
                else -> {
                    viewModel.pendingFlags = 4
                    OverlayPermissionRequest.checkOverlayOnResume(overlayPermissionRequest)
                }
            }
        }
    }

    fun startResolving() = lifecycleScope.launchWhenResumed { resolvingBatterySetup(this@BatterySaverResultScreen) }

    fun onSavingFinished() = launchFromFragment(this)

    override fun onItemClicked(item: AppCheckItem) {
        val items = viewModel.displayItems.value ?: return
        val result = ArrayList<AppCheckItem>()
        if (item.appName.isNotEmpty()) {
            // One row toggled; the header (row 0) then sums up the rows below it.
            items.forEach { result.add(if (it.appName.isNotEmpty() && it.appEntity == item.appEntity) it.copy(selected = !it.selected) else it) }
            val rows = result.drop(1)
            val state = when {
                rows.all { it.selected } -> CheckState.ALL_CHECK
                rows.any { it.selected } -> CheckState.SOME
                else -> CheckState.NO_CHECK
            }
            result[0] = result[0].copy(checkType = state)
        } else if (item.checkType == CheckState.ALL_CHECK) {
            items.forEach { result.add(if (it.appName.isEmpty()) it.copy(checkType = CheckState.NO_CHECK) else it.copy(selected = false)) }
        } else {
            viewModel.copyWithCheck(result, items, CheckState.ALL_CHECK)
        }
        viewModel.anyChecked.value = result.any { it.selected }
        viewModel.displayItems.value = result
    }

    // An app's icon has closed: the view model's loop may go on to the next app. The end of the
    // run leads to the done screen.
    override fun onStageChanged(stage: ResolveStage) {
        when (stage) {
            ResolveStage.DONE -> viewModel.timerExpired = true
            ResolveStage.COMPLETED -> onSavingFinished()
            else -> {}
        }
    }

    override fun onDismiss() {
        floatingView = null
    }

    override fun onCancel() {
        viewModel.cancelCooling()
    }
}
