/*
 * Shows a selectable list of app items and drives stopping them. The rows and counters live as
 * LiveData on memoryViewModel. A row tap runs selectOrAddItem, which writes a new list to
 * mergedItems. The observers added in onEnterTransitionEnd then push that list to TallaRixAdapter
 * and refresh the action button and the count text. The action button asks the view model to check
 * permissions, and a true value on countAppText or deviceHasBoosted starts
 * CreateResolvingBatteryScreen, whose overlay reports back through onItemUpdated, onFinished and
 * onDismissed, while a back press during resolving or a home or recent-apps key dismisses it.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import com.example.antivirus.applock.clean.ui.tallarix.ResolveStage
import app.databinding2.PelnoNexBinding
import app.applock.model.AppCheckItem
import app.base.BaseActivity
import app.pelnonex.actions.ActionObserver
import app.pelnonex.actions.BannerObserver
import app.permission.AccessibilityPermissionRequest
import app.permission.AppPermissions
import app.permission.OverlayPermissionRequest
import app.pelnonex.actions.CreateResolvingBatteryScreen
import app.pelnonex.actions.PelnoNexBaseFragment
import app.pelnonex.actions.ResolvingScrollListener
import java.util.Locale

/**
 * Serves as both the adapter's item listener and the overlay's listener, so row taps and overlay
 * events all come back into this fragment.
 */
class PelnoNexResultScreen : PelnoNexBaseFragment(), TallaRixAdapter.TallaRixItemListener,
    ResolvingMemoryFloatingView.FloatingMemoryListener {
    var binding: PelnoNexBinding? = null
    var adapter: TallaRixAdapter? = null
    var initialTitleTranslationY = 0f
    // The resolving overlay and, below Q, the window it is added to.
    var resolvingView: ResolvingMemoryFloatingView? = null
    var windowManager: WindowManager? = null
    var inflater: LayoutInflater? = null
    // Scroll distance over which the header fades out.
    val collapseDistance get() = resources.getDimension(R.dimen.header_bar_not_scrollable)
    /**
     * Set by the first onFinished call and never cleared, so the suggestion screen is started at
     * most once per fragment instance.
     */
    var isClicked = false
    /**
     * Builds a new list rather than changing the old one, then assigns it to mergedItems. This
     * lets the adapter's submitList see a different list instance. For example, with [header, A
     * selected, B unselected], tapping B gives [header, A selected, B selected] and the header's
     * checkType becomes ALL_CHECK. A null or empty list does nothing.
     */
    private fun selectOrAddItem(selectedItem: AppCheckItem) {
        var checkState = CheckState.NO_CHECK
        val itemCaCh = memoryViewModel.mergedItems.value
        if (!itemCaCh.isNullOrEmpty()) {
            val foundPosition =
                itemCaCh.indexOfFirst { it.appEntity == selectedItem.appEntity }
            // A match at index 0 means the header itself was tapped, and -1 means no row shares
            // the appEntity; both cases fall through to the else branch, which changes every row
            // at once.
            if (foundPosition > 0) {
                // Toggle the clicked item
                val toggled = itemCaCh[foundPosition].copy(
                    selected = !itemCaCh[foundPosition].selected
                )
                // Header (position 0) is put back once the new check state is known
                val header = itemCaCh[0].copy()
                val mutableItems = ArrayList(itemCaCh)
                mutableItems[foundPosition] = toggled
                mutableItems.removeAt(0)
                // The header is removed only for these tests, so its own flag does not count. If
                // some rows are selected, SOME needs one of them to have a non-empty appName. If
                // none are selected, checkState stays NO_CHECK.
                if (mutableItems.all { it.selected }) {
                    checkState = CheckState.ALL_CHECK
                } else if (mutableItems.any { it.appName.isNotEmpty() && it.selected }) {
                    checkState = CheckState.SOME
                }
                mutableItems.add(0, header)
                header.checkType = checkState
                mutableItems[0] = header.copy()
                // True when any row, header included, is selected; selectionObserver treats true
                // as enabling the action button.
                memoryViewModel.isListEmpty.value =
                    mutableItems.any { selected -> selected.selected }
                memoryViewModel.mergedItems.value = mutableItems
            } else {
                // The header acts as a three-state toggle: from NO_CHECK or SOME every row is set
                // through applyCheckState with ALL_CHECK, and from ALL_CHECK every row is
                // deselected.
                memoryViewModel.mergedItems.value?.let {
                    val mm = ArrayList<AppCheckItem>()
                    when (selectedItem.checkType) {
                        CheckState.NO_CHECK -> {
                            memoryViewModel.applyCheckState(mm, it, CheckState.ALL_CHECK)
                        }

                        CheckState.SOME -> {
                            memoryViewModel.applyCheckState(mm, it, CheckState.ALL_CHECK)
                        }

                        CheckState.ALL_CHECK -> {
                            for (j in it) {
                                // Rows with an empty appName are taken as header rows and get
                                // checkType NO_CHECK, because checkState is never changed inside
                                // this branch.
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

    override fun onItemUpdated(state: ResolveStage) {
        // Only the stage at ordinal 1 (DONE) lets the stop chain go on to the next app, so
        // reordering ResolveStage changes which stage does this.
        if (state.ordinal == 1) {
            memoryViewModel.actionThroughAd = true
        }
    }

    /**
     * The overlay may report finishing more than once; the flag makes every call after the first
     * return early.
     */
    override fun onFinished() {
        if (isClicked) {
            return
        } else {
            isClicked = true
        }
        // The done screen (SuggestionActivity, the boost's code 5).
        startSuggestion(activity)
        // Dropping the reference stops later back presses or home-key broadcasts from calling
        // dismiss on an overlay that has already finished.
        resolvingView = null
    }

    override fun onDismissed() {
        resolvingView = null
    }

    var scrollOffset = 0f

    var itemsObserver =
        Observer<List<AppCheckItem>> { appCheckItems ->
            adapter?.submitList(appCheckItems)
        }

    /**
     * A true value shows the blue, fully opaque, enabled button; false shows the grey button at
     * half alpha and blocks clicks. Emissions after onDestroyView are ignored because binding is
     * null then.
     */
    val selectionObserver = Observer<Boolean> { isEmpty ->
        val binding = binding ?: return@Observer
        binding.titleText.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                if (isEmpty) R.drawable.newui_bg_button_blue else R.drawable.newui_bg_button_grey_10
            )
        )
        binding.titleText.alpha =
            if (isEmpty) 1f else 0.5f
        binding.titleText.isEnabled = isEmpty
    }
    /**
     * A count of 3 shows "3 " followed by the localized application string.
     */
    val countObserver = Observer<Int> { selectedCount ->
        binding?.summaryText?.text = "$selectedCount " + getString(R.string.application)
    }
    // Both permissions are there: the selected apps are stopped under the resolving overlay.
    val startObserver = Observer<Boolean> { start ->
        if (start) CreateResolvingBatteryScreen(this).run()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<PelnoNexBinding>(inflater, R.layout.pelnonex_result_screen, container, false)
        this.binding = binding
        setupBinding()
        try {
            // Listens for system dialogs closing so the home and recent-apps keys can stop the
            // boost; onDetach unregisters it, and failures on either side are only logged.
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
        // Tying the callback to viewLifecycleOwner removes it automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    private fun setupBinding() {
        // Relies on onCreateView assigning binding just before the call.
        val binding = binding!!
        // Shared element transition names
        ViewCompat.setTransitionName(
            binding.buttonBar,
            "MEMORY_BOOSTER_ACTION_BAR_VIEW"
        )
        ViewCompat.setTransitionName(binding.footerDivider, "MEMORY_BOOSTER_BODY")
        ViewCompat.setTransitionName(binding.separator, "MEMORY_BOOSTER_ICON")

        ViewCompat.setTransitionName(binding.footerLayout, "MEMORY_BOOSTER_ACTION_CONTENT")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; the observers and onClick check for null and do nothing
        // afterwards.
        binding = null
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
     * The list, the observers and the banner are set up only once the enter transition ends, so
     * the first list submission comes after the animation.
     */
    override fun onEnterTransitionEnd() {
        val binding = binding ?: return
        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = LinearLayoutManager(activity)
        adapter = TallaRixAdapter(requireActivity(), this)
        binding.itemList.adapter = adapter
        // The platform status bar height is looked up by name; if the resource is not found the id
        // is 0 and the height is taken as 0.
        val resourceId =
            binding.itemList.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            binding.itemList.resources.getDimensionPixelSize(resourceId)
        } else 0
        val actionBarHeight =
            binding.itemList.resources.getDimension(R.dimen.action_bar_size)
        // The list's top padding is the non-scrollable header height minus the action bar and
        // status bar. For example, 200 - 56 - 24 gives 120 pixels.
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

        // Every observer is bound to viewLifecycleOwner, so none outlives the view. startObserver
        // is shared by countAppText and deviceHasBoosted, and either one emitting true starts the
        // stop run.
        memoryViewModel.mergedItems.observe(viewLifecycleOwner, itemsObserver)
        memoryViewModel.isListEmpty.observe(viewLifecycleOwner, selectionObserver)
        memoryViewModel.selectedIndex.observe(viewLifecycleOwner, countObserver)
        memoryViewModel.countAppText.observe(viewLifecycleOwner, startObserver)
        memoryViewModel.deviceHasBoosted.observe(viewLifecycleOwner, startObserver)
        // A missing grant: its settings screen (accessibility, overlay).
        memoryViewModel.lowMemory.observe(viewLifecycleOwner, ActionObserver(this))
        memoryViewModel.boostCompleted.observe(viewLifecycleOwner, BannerObserver(this))

        binding.iconView.setOnClickListener { onClick(it) }
        binding.titleText.setOnClickListener { onClick(it) }
        AdsUtils.loadBanner(
            binding.contentFrame,
            "YOUR_BANNER_AD_UNIT_ID"
        )
    }

    /**
     * The icon acts as a back button. The title button does not start the stop directly; it hands
     * off to the view model's permission check.
     */
    fun onClick(view: View?) {
        val binding = binding ?: return
        when (view?.id) {
            binding.iconView.id -> {
                activity?.onBackPressed()
            }

            binding.titleText.id -> {
                memoryViewModel.checkPermission()
            }
        }
    }


    // back pressed handling
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // While resolving, back only closes the overlay and the screen stays open.
        override fun handleOnBackPressed() {
            if (memoryViewModel.isResolving.value == true) {
                resolvingView?.dismiss()
                resolvingView = null
            } else if (isEnabled) {
                // The callback is disabled before back is dispatched again, so the dispatcher
                // skips it and the activity's own handling runs instead of calling this method
                // again.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }
    val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Matches when the action string is a substring of ACTION_CLOSE_SYSTEM_DIALOGS; a null
            // action becomes the text "null", which does not match.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.contains(intent?.action.toString())) {
                val reason = intent?.getStringExtra("reason")
                if (reason != null) {
                    // The reason is matched in lowercase and trimmed, so " HomeKey " counts as the
                    // home key; other reasons, or a missing reason, leave the run alone.
                    val m1 = reason.lowercase(Locale.ROOT).trim().contains("recentapps")
                    val m2 = reason.lowercase(Locale.ROOT).trim().contains("homekey")
                    if (m1 || m2) {
                        memoryViewModel.stopCooling()
                        resolvingView?.dismiss()
                        resolvingView = null
                    }
                }
            }
        }
    }

    // Permission requests
    val overlayRequest: OverlayPermissionRequest? = object : OverlayPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@PelnoNexResultScreen.lifecycle
        override fun hasOverlayPermission() = OverlayPermissionRequest.OverlayPermissionHelper.isOverlayGranted()
        override fun requestOverlayPermission(baseActivity: BaseActivity) =
            OverlayPermissionRequest.OverlayPermissionHelper.openOverlaySettings(baseActivity)
        override fun onChanged(value: AppPermissions) =
            OverlayPermissionRequest.OverlayPermissionHelper.handleOverlayChanged(this, value)
    }

    /**
     * Like overlayRequest, it uses this fragment's lifecycle and host BaseActivity and passes
     * permission changes to its helper.
     */
    val accessibilityRequest: AccessibilityPermissionRequest? = object : AccessibilityPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@PelnoNexResultScreen.lifecycle
        override fun onChanged(value: AppPermissions) =
            AccessibilityPermissionRequest.AccessibilityPermissionHelper.handleAccessibilityChanged(this, value)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * This block must stay below the two requests, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    init {
        accessibilityRequest?.observeLifecycle()
        overlayRequest?.observeLifecycle()
    }
}
