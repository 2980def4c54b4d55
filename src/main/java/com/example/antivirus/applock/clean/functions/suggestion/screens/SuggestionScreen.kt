package com.example.antivirus.applock.clean.functions.suggestion.screens

import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import social.openFacebookPage
import app.base.BaseActivity
import app.base.BaseFragment
import app.databinding2.AnimatedListBinding
import app.junk.ObserverCallback
import app.model.SuggestionUiModel
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest
import app.permission.UsageStatsRequest
import app.permission.WifiScannerPermissionRequest
import observers.AccessibilityPromptObserver
import observers.AllGrantedPromptObserver
import observers.AppLockPromptObserver
import observers.BatteryPromptObserver
import observers.FifteenthPromptObserver
import observers.FifthPromptObserver
import observers.FourteenthPromptObserver
import observers.FourthPromptObserver
import observers.NotificationPromptObserver
import observers.PromptFourObserver
import observers.PromptOneObserver
import observers.PromptThreeObserver
import observers.PromptTwoObserver
import app.suggestion.observers.ShowBannerObserver
import app.suggestion.observers.ShowDialogOnTrueObserver
import app.suggestion.observers.ShowExtraDialogObserver
import app.suggestion.observers.ShowPendingDialogObserver
import app.suggestion.observers.ShowPromptObserver
import app.suggestion.observers.ShowRewardObserver
import app.suggestion.observers.ShowStatusObserver
import app.suggestion.observers.ShowSupportDialogObserver
import app.suggestion.observers.ShowTaggedDialogObserver
import app.suggestion.observers.SuggestionDialogObserver
import app.suggestion.observers.SuggestionFinishObserver
import app.suggestion.observers.SuggestionInstalledAppsObserver
import app.suggestion.observers.SuggestionScreenArgs
import app.suggestion.observers.SuggestionScrollListener
import observers.ThirdPromptObserver
import observers.UsageMissingPromptObserver
import observers.UsagePromptObserver
import app.ui.listeners.ClickDispatcher
import ads.interstitial.AdsUtils
import com.example.antivirus.applock.clean.functions.common.adapter.AdapterSuggestion
import kotlinx.coroutines.launch
import suggestion.SuggestionViewModel

class SuggestionScreen : BaseFragment(), AdapterSuggestion.ItemClickListener {

    private var _binding: AnimatedListBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so touch it only while a view
     * exists.
     */
    private val binding: AnimatedListBinding get() = _binding!!
    private val args by navArgs<SuggestionScreenArgs>()
    private var adapter: AdapterSuggestion? = null
    private var viewModel: SuggestionViewModel? = null
    private var bodyHeightPx = 0f
    private var suggestionId = 0

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?,): View {
        // Scoped to this fragment, so the same instance is kept when the view is recreated.
        this.viewModel = ViewModelProvider(this)[SuggestionViewModel::class.java]
        this._binding = AnimatedListBinding.inflate(inflater, container, false)
        suggestionId = args.type
        // An empty description leaves the text from the layout in place.
        if (args.description.isNotEmpty()) {
            binding.textDescription.text = args.description
        }
        // Shared-element transitions pair views by these names, so they must equal the names used
        // on the other screen of the transition.
        ViewCompat.setTransitionName(binding.body, "SUGGESTION_SCANNING_TO_RESULT_BODY")
        ViewCompat.setTransitionName(binding.textOptimize, "SUGGESTION_FUNCTION_INFO")
        ViewCompat.setTransitionName(binding.textDescription, "SUGGESTION_DESCRIPTION")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view tree.
        _binding = null
    }

    /**
     * The list is built only after the enter transition finishes, so a repeat of this callback
     * creates a new adapter and loads the suggestions again.
     */
    override fun onEnterTransitionEnd() {
        val rv = binding.recyclerView
        // The list's own size does not depend on its contents, so item changes skip a full
        // relayout.
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        adapter = AdapterSuggestion(
            requireActivity(),
            this@SuggestionScreen
        )
        rv.adapter = adapter
        // 130dp converted to pixels
        val density = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160)
        bodyHeightPx = density * 130
        binding.recyclerView.addOnScrollListener(SuggestionScrollListener(this@SuggestionScreen))
        binding.icon.setOnClickListener(ClickDispatcher(this@SuggestionScreen))
        // Loading runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when this view is destroyed.
        viewModel?.let { model ->
            val type = suggestionId
            model.viewModelScope.launch {
                model.loadSuggestions(type)
            }
        }

        // Observing with viewLifecycleOwner removes each observer when the view is destroyed, so
        // registering again on a new view adds no duplicates.
        viewModel?.suggestions?.observe(
            viewLifecycleOwner,
            scanResultObserver
        )

        // viewModel is set in onCreateView, so this returns only if that step never ran.
        val vm = viewModel ?: return
        adapter?.let { AdsUtils.bindAdapterLifecycle(it, viewLifecycleOwner) }

        vm.appLockPromptLive.observe(
            viewLifecycleOwner,
            AppLockPromptObserver(this@SuggestionScreen)
        )
        vm.allGrantedPromptLive.observe(
            viewLifecycleOwner,
            AllGrantedPromptObserver(this@SuggestionScreen)
        )
        vm.usageMissingPromptLive.observe(
            viewLifecycleOwner,
            UsageMissingPromptObserver(this@SuggestionScreen)
        )
        vm.notificationPromptLive.observe(
            viewLifecycleOwner,
            NotificationPromptObserver(this@SuggestionScreen)
        )
        vm.batteryPromptLive.observe(
            viewLifecycleOwner,
            BatteryPromptObserver(this@SuggestionScreen)
        )
        vm.secondPromptLive.observe(
            viewLifecycleOwner,
            SuggestionFinishObserver(this@SuggestionScreen)
        )
        vm.bothGrantedPromptLive.observe(
            viewLifecycleOwner,
            SuggestionInstalledAppsObserver(this@SuggestionScreen)
        )
        vm.usagePromptLive.observe(
            viewLifecycleOwner,
            UsagePromptObserver(this@SuggestionScreen)
        )
        vm.accessibilityPromptLive.observe(
            viewLifecycleOwner,
            AccessibilityPromptObserver(this@SuggestionScreen)
        )
        vm.promptOneLive.observe(
            viewLifecycleOwner,
            PromptOneObserver(this@SuggestionScreen)
        )
        vm.promptTwoLive.observe(
            viewLifecycleOwner,
            PromptTwoObserver(this@SuggestionScreen)
        )
        vm.promptThreeLive.observe(
            viewLifecycleOwner,
            PromptThreeObserver(this@SuggestionScreen)
        )
        vm.promptFourLive.observe(
            viewLifecycleOwner,
            PromptFourObserver(this@SuggestionScreen)
        )
        vm.thirdPromptLive.observe(
            viewLifecycleOwner,
            ThirdPromptObserver(this@SuggestionScreen)
        )
        vm.fourthPromptLive.observe(
            viewLifecycleOwner,
            FourthPromptObserver(this@SuggestionScreen)
        )
        vm.fifthPromptLive.observe(
            viewLifecycleOwner,
            FifthPromptObserver(this@SuggestionScreen)
        )
        vm.sixthPromptLive.observe(
            viewLifecycleOwner,
            ShowPendingDialogObserver(this@SuggestionScreen)
        )
        vm.stagePromptALive.observe(
            viewLifecycleOwner,
            ShowStatusObserver(this@SuggestionScreen)
        )
        vm.stagePromptBLive.observe(
            viewLifecycleOwner,
            ShowRewardObserver(this@SuggestionScreen)
        )
        vm.seventhPromptLive.observe(
            viewLifecycleOwner,
            ShowBannerObserver(this@SuggestionScreen)
        )
        vm.eighthPromptLive.observe(
            viewLifecycleOwner,
            ShowPromptObserver(this@SuggestionScreen)
        )
        // From here on, the observers also receive the view model so they can act on it, not only
        // on the fragment.
        vm.ninthPromptLive.observe(
            viewLifecycleOwner,
            ShowDialogOnTrueObserver(this@SuggestionScreen, vm)
        )
        vm.tenthPromptLive.observe(
            viewLifecycleOwner,
            ShowSupportDialogObserver(this@SuggestionScreen, vm)
        )
        vm.eleventhPromptLive.observe(
            viewLifecycleOwner,
            ShowExtraDialogObserver(this@SuggestionScreen, vm)
        )
        vm.twelfthPromptLive.observe(
            viewLifecycleOwner,
            ShowTaggedDialogObserver(this@SuggestionScreen, vm)
        )
        vm.thirteenthPromptLive.observe(
            viewLifecycleOwner,
            SuggestionDialogObserver(this@SuggestionScreen, vm)
        )
        vm.fourteenthPromptLive.observe(
            viewLifecycleOwner,
            FourteenthPromptObserver(this@SuggestionScreen, vm)
        )
        vm.fifteenthPromptLive.observe(
            viewLifecycleOwner,
            FifteenthPromptObserver(this@SuggestionScreen, vm)
        )

    }

    /**
     * Ids not listed are ignored, since the when has no else branch. Some ids set a LiveData flag
     * directly and others go through a view model method.
     */
    override fun onItemClick(item: SuggestionUiModel) {
        val vm = viewModel?: return
        when (item.classId) {
            8    -> vm._usagePrompt.value = true
            9    -> vm._accessibilityPrompt.value = true
            10   -> vm.showAccessibilityPrompt()
            11   -> vm.showNotificationPrompt()
            12   -> vm._notificationPrompt.value = true
            13   -> vm._batteryPrompt.value = true
            14   -> vm.onAppLockClicked()
            15   -> vm._secondPrompt.value = true
            16   -> {
                // Usage access is checked at click time, so the result follows the current grant
                // state.
                if (AppStateHolder.isUsageGranted()) {
                    vm._usageGrantedPrompt.value = true
                } else {
                    vm._usageMissingPrompt.value = true
                }
            }
            17   -> vm._thirdPrompt.value = true
            // Does nothing if the fragment is detached and has no context.
            18   -> openFacebookPage(context ?: return)
            1 -> {
                // Both overlay and usage access are needed; if either is missing, the fallback
                // prompt is used.
                if (AppStateHolder.isOverlayGranted() && AppStateHolder.isUsageGranted()) {
                    vm._stagePromptA.value = true
                } else {
                    vm._stagePromptAFallback.value = true
                }
            }
            3 -> {
                if (AppStateHolder.isOverlayGranted() && AppStateHolder.isUsageGranted()) {
                    vm._bothGrantedPrompt.value = true
                } else {
                    vm._stagePromptBFallback.value = true
                }
            }
            4 -> vm.showUsagePrompt()
            5 -> vm.showBatteryPrompt()
            6 -> vm.showOverlayPrompt()
            2    -> vm.showAllPermissionsPrompt()
        }
    }

    /**
     * Built once per fragment instance and reused for every view it creates.
     */
    val scanResultObserver: Observer<List<SuggestionUiModel>> = ObserverCallback(this)

    /**
     * requestLauncher is a getter, so baseActivity is read when a request runs, not at
     * construction, when the fragment has no activity yet.
     */
    private val permissionStateListener: OverlayPermissionRequest =
        object : OverlayPermissionRequest {
            override fun getLifecycle(): Lifecycle = this@SuggestionScreen.lifecycle

            override val requestLauncher: BaseActivity get() = baseActivity
        }

    private val permissionGrantListener: UsageStatsRequest =
        object : UsageStatsRequest {
            override fun getLifecycle(): Lifecycle = this@SuggestionScreen.lifecycle
            override val requestLauncher: BaseActivity get() = baseActivity
        }

    private val permissionDenyListener: UsageAccessRequest =
        object : UsageAccessRequest {
            override fun getLifecycle(): Lifecycle = this@SuggestionScreen.lifecycle
            override val requestLauncher: BaseActivity get() = baseActivity
        }

    private val permissionRationaleListener: WifiScannerPermissionRequest =
        object : WifiScannerPermissionRequest {
            override fun getLifecycle(): Lifecycle = this@SuggestionScreen.lifecycle
            override val requestLauncher: BaseActivity get() = baseActivity
        }

    private val permissionResultListener: StoragePermissionRequest =
        object : StoragePermissionRequest {
            override fun getLifecycle(): Lifecycle = this@SuggestionScreen.lifecycle
            override val requestLauncher: BaseActivity get() = baseActivity
        }

    /**
     * This block must stay below the listener properties. Kotlin runs initializers in source
     * order, and moving it up would call observeLifecycle on still-null fields.
     */
    init {
        permissionDenyListener.observeLifecycle()
        permissionRationaleListener.observeLifecycle()
        permissionResultListener.observeLifecycle()
        permissionGrantListener.observeLifecycle()
    }
}
