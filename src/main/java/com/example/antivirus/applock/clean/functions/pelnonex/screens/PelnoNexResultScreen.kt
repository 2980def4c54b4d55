package com.example.antivirus.applock.clean.functions.pelnonex.screens

import app.list.TallaRixAdapter
import ads.interstitial.AdsUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.services.AppLockAccessibilityService
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage
import app.databinding2.PelnoNexBinding
import app.ui.layout.PermissionRequestDialog
import app.applock.model.AppCheckItem
import app.permission.AccessibilityPermissionRequest
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest
import app.settings.AppSettingsRepository
import app.ads.AppLockItemFinder
import app.pelnonex.actions.ActionObserver
import app.pelnonex.actions.BannerObserver
import app.pelnonex.actions.PelnoNexBaseFragment
import app.pelnonex.actions.ResolvingScrollListener
import app.pelnonex.actions.ResultScreenObserver
import java.util.Locale

class PelnoNexResultScreen : PelnoNexBaseFragment(), TallaRixAdapter.TallaRixItemListener,
    PermissionRequestDialog.PermissionRequestListener, ResolvingMemoryFloatingView.FloatingMemoryListener {
    private var _binding: PelnoNexBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    var adapter: TallaRixAdapter? = null
    var initialTitleTranslationY = 0f
    var resolvePopup: ResolvingMemoryFloatingView? = null
    lateinit var wm: WindowManager
    lateinit var mInflater: LayoutInflater
    var isClicked = false
    private fun selectOrAddItem(selectedItem: AppCheckItem) {
        var checkState = CheckState.NO_CHECK
        val itemCaCh = memoryViewModel.mergedItems.value
        if (!itemCaCh.isNullOrEmpty()) {
            val foundPosition =
                AppLockItemFinder.findIndex(itemCaCh, selectedItem.appEntity)
            // Index 0 is the header row, so only a positive index toggles one app; any other
            // result is handled as a click on the header.
            if (foundPosition > 0) {
                // Toggle the clicked item
                val toggled = itemCaCh[foundPosition].copy(
                    selected = !itemCaCh[foundPosition].selected
                )
                // Header (position 0) is put back once the new check state is known
                val header = itemCaCh[0].copy()
                // A new list is built so the LiveData receives a different instance from the one
                // it already holds.
                val mutableItems = ArrayList(itemCaCh)
                mutableItems[foundPosition] = toggled
                // The header is left out so the all/any checks below count app rows only.
                mutableItems.removeAt(0)
                if (mutableItems.all { it.selected }) {
                    checkState = CheckState.ALL_CHECK
                } else if (mutableItems.any { it.appName.isNotEmpty() && it.selected }) {
                    checkState = CheckState.SOME
                }
                mutableItems.add(0, header)
                header.checkType = checkState
                // The header is changed after being re-added, then swapped for a fresh copy so row
                // 0 ends up as a new instance.
                mutableItems[0] = header.copy()
                // isListEmpty holds true when at least one row is selected; selectionObserver
                // enables Done on true.
                memoryViewModel.isListEmpty.value =
                    mutableItems.any { selected -> selected.selected }
                memoryViewModel.mergedItems.value = mutableItems
            } else {
                memoryViewModel.mergedItems.value?.let {
                    val mm = ArrayList<AppCheckItem>()
                    // Header click: NO_CHECK or SOME selects everything, while ALL_CHECK clears
                    // every selection and resets header rows to checkState, which is still
                    // NO_CHECK here.
                    when (selectedItem.checkType) {
                        CheckState.NO_CHECK -> {
                            memoryViewModel.applyCheckState(mm, it, CheckState.ALL_CHECK)
                        }

                        CheckState.SOME -> {
                            memoryViewModel.applyCheckState(mm, it, CheckState.ALL_CHECK)
                        }

                        CheckState.ALL_CHECK -> {
                            for (j in it) {
                                val s = if (j.appName.isEmpty()) {
                                    j.copy(checkType = checkState)
                                } else if (j.selected) {
                                    j.copy(selected = false)
                                } else {
                                    j
                                }
                                mm.add(s)
                            }
                        }
                    }
                    memoryViewModel.mergedItems.value = mm
                    memoryViewModel.isListEmpty.value = mm.any { selected -> selected.selected }
                }

            }
        }
    }

    override fun onItemClicked(selectedItem: AppCheckItem) {
        selectOrAddItem(selectedItem)
    }

    override fun onStageChanged(stage: ResolveStage) {
        // Only the stage at ordinal 1 sets stageReached, so reordering ResolveStage changes which
        // stage does this.
        if (stage.ordinal == 1) {
            memoryViewModel.stageReached = true
        }
    }

    /**
     * isClicked is never reset, so dispatchPendingAction runs at most once per fragment instance.
     */
    override fun onFinished() {
        if (isClicked) {
            return
        } else {
            isClicked = true
        }
        dispatchPendingAction(this)
        resolvePopup = null
    }

    override fun isFirst() {
        AppSettingsRepository.preferences.setPrivacyAccepted(true)
        memoryViewModel.checkPermission()
    }

    override fun onDismissed() {
        resolvePopup = null
    }

    /**
     * Overlay is requested before accessibility; countAppText is set only once both are granted.
     */
    override fun onEnableClicked() {
        if (!AppStateHolder.isOverlayGranted()) {
            memoryViewModel.apply {
                pendingAction = 4
                isBatterySaverValue.value = true
            }
        } else if (!AppStateHolder.isAccessibilityGranted()) {
            memoryViewModel.apply {
                pendingAction = 2
                isEnabled.value = true
            }
        } else {
            memoryViewModel.countAppText.value = true
        }
    }

    var scrollOffset = 0f

    var itemsObserver =
        Observer<List<AppCheckItem>> { appCheckItems ->
            adapter?.submitList(appCheckItems)
        }

    val selectionObserver = Observer<Boolean> { isEmpty ->
        binding.footerBtnDone.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                if (isEmpty) R.drawable.newui_bg_button_blue else R.drawable.newui_bg_button_grey_10
            )
        )
        binding.footerBtnDone.alpha =
            if (isEmpty) 1f else 0.5f
        binding.footerBtnDone.isEnabled = isEmpty
        // When nothing is selected, clicking actionBarBg goes through onClick to onBackPressed, so
        // clearing the last selection leaves the screen.
        if (!isEmpty) {
            binding.actionBarBg.performClick()
        }
    }
    val toggleObserver = Observer<Boolean> { noResult ->
        if (noResult) {
            binding.sourceAppFr.root.visibility = View.VISIBLE
            binding.actionEnd.visibility = View.VISIBLE
            binding.actionEnd.bringToFront()
            binding.titleText.text = getString(R.string.memory_resolver_optimized_title)
        }
    }
    val countObserver = Observer<Int> { selectedCount ->
        binding.footerCountYellow.text = "$selectedCount "
        binding.footerCountGray.text = "Apps "
    }
    val scanObserver = Observer<Boolean> { currentState ->
        if (currentState) {
            memoryViewModel.clearData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PelnoNexBinding.inflate(inflater, container, false)
        setupBinding()
        // A registration failure is logged and ignored so the view still inflates.
        try {
            context?.registerReceiver(
                mBroadcastReceiver,
                IntentFilter(
                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS
                )
            )
        } catch (e: Exception) {
            Log.d("error", "unregister broadcast")
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun setupBinding() {
        // Shared element transition names
        ViewCompat.setTransitionName(
            binding.belriLioActionbarLl,
            "MEMORY_BOOSTER_ACTION_BAR_VIEW"
        )
        ViewCompat.setTransitionName(binding.viewBg, "MEMORY_BOOSTER_BODY")
        ViewCompat.setTransitionName(binding.dumpPelnoNexIcon, "MEMORY_BOOSTER_ICON")

        ViewCompat.setTransitionName(binding.totalAppTxt, "MEMORY_BOOSTER_ACTION_CONTENT")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        try {
            context?.unregisterReceiver(mBroadcastReceiver)
        } catch (e: Exception) {
            Log.d("error", "unregister broadcast")
        }
    }

    /**
     * List setup and all observers wait until the enter transition has ended.
     */
    override fun onEnterTransitionEnd() {
        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = LinearLayoutManager(activity)
        adapter = TallaRixAdapter(requireActivity(), this)
        binding.itemList.adapter = adapter
        val resourceId =
            binding.itemList.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Falls back to 0 when the system status_bar_height dimen is absent.
        val statusBarHeight = if (resourceId > 0) {
            binding.itemList.resources.getDimensionPixelSize(resourceId)
        } else 0
        val actionBarHeight =
            binding.itemList.resources.getDimension(R.dimen.action_bar_size)
        // Top padding equals the fixed header minus the action bar and status bar; for example
        // 200px - 56px - 24px gives 120px.
        scrollOffset = binding.itemList.resources.getDimension(R.dimen.header_bar_not_scrollable).let { headerBarNotScrollable ->
            headerBarNotScrollable - actionBarHeight - statusBarHeight
        }
        binding.itemList.setPadding(
            binding.itemList.paddingLeft,
            scrollOffset.toInt(),
            binding.itemList.paddingRight,
            binding.itemList.paddingBottom
        )
        binding.itemList.addOnScrollListener(ResolvingScrollListener(this))

        memoryViewModel.mergedItems.observe(viewLifecycleOwner, itemsObserver)
        memoryViewModel.isListEmpty.observe(viewLifecycleOwner, selectionObserver)
        memoryViewModel.selectedIndex.observe(viewLifecycleOwner, countObserver)
        memoryViewModel.boostDone.observe(viewLifecycleOwner, scanObserver)
        memoryViewModel.noResult.observe(viewLifecycleOwner, toggleObserver)

        memoryViewModel.navToClean.observe(viewLifecycleOwner, ResultScreenObserver(this))

        memoryViewModel.lowMemory.observe(viewLifecycleOwner, ActionObserver(this))
        memoryViewModel.finish.observe(viewLifecycleOwner, BannerObserver(this))

        binding.actionBarBg.setOnClickListener { onClick(it) }
        binding.iconView.setOnClickListener { onClick(it) }
        AdsUtils.loadBanner(
            binding.adBannerContainer,
            "YOUR_BANNER_AD_UNIT_ID"
        )
    }

    fun onClick(view: View?) {
        when (view?.id) {
            binding.actionBarBg.id -> {
                activity?.onBackPressed()
            }

            binding.iconView.id -> {
                AppLockAccessibilityService.mode = AppLockAccessibilityService.ServiceMode.CLEAR_CACHE_MEMORY
                // The service mode is set before any permission branch, so it applies whichever
                // path runs.
                memoryViewModel.apply {
                    if (AppSettingsRepository.preferences.isPrivacyAccepted()) {
                        checkPermission()
                    } else if (AppStateHolder.isOverlayGranted() && AppStateHolder.isAccessibilityGranted()) {
                        countAppText.value = true
                    } else if (isEnabled.value != true && isBatterySaverValue.value != true) {
                        isCoolingActive.value = true
                    } else {
                        checkPermission()
                    }
                }
            }
        }
    }


    // back pressed handling
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While the merged list is shown, back only closes the popup and keeps the screen.
            if (memoryViewModel.isMergedListValue.value == true) {
                resolvePopup?.dismiss()
                resolvePopup = null
            } else if (isEnabled) {
                // The callback disables itself first so the re-dispatched back press reaches the
                // next handler instead of looping here.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }
    val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.contains(intent?.action.toString())) {
                val reason = intent?.getStringExtra("reason")
                if (reason != null) {
                    // Reasons are matched case-insensitively; only "recentapps" or "homekey"
                    // cancel resolving and close the popup.
                    val m1 = reason.lowercase(Locale.ROOT).trim().contains("recentapps")
                    val m2 = reason.lowercase(Locale.ROOT).trim().contains("homekey")
                    if (m1 || m2) {
                        memoryViewModel.cancelResolving()
                        resolvePopup?.dismiss()
                        resolvePopup = null
                    }
                }
            }
        }
    }

    // Permission requests
    val listener = object : OverlayPermissionRequest {
        override fun hostActivity(): BaseActivity? = baseActivity()
        override fun onRequestFinished() {
            dismissToast()
            // Clearing pendingAction stops a finished request from being dispatched again.
            memoryViewModel.pendingAction = 0
        }
        override fun hostLifecycle(): Lifecycle = lifecycle
    }

    val callback = object : AccessibilityPermissionRequest {
        override fun hostActivity(): BaseActivity? = baseActivity()
        override fun onRequestFinished() {
            dismissToast()
            memoryViewModel.pendingAction = 0
        }
        override fun hostLifecycle(): Lifecycle = lifecycle
    }


    companion object {
        const val INITIAL_INDEX = 0
    }


    /**
     * This block must stay below listener and callback, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        callback.observeLifecycle()
        listener.observeLifecycle()
    }
}
