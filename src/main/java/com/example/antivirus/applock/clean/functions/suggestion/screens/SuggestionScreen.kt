/*
 * Shows a list of suggestion cards for the type given in the navigation arguments and turns each
 * card tap into either a true value on one of the view model's prompt fields or a view-model
 * method call. Observers registered for each view react to those prompt values by navigating or
 * showing dialogs. Setup is split across three points: onCreateView inflates the binding and sets
 * the transition names, and onEnterTransitionEnd builds the list, listeners and observers. The
 * permission request objects are built with the fragment and registered once in init. The binding
 * may only be used between onCreateView and onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.suggestion.screens

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import social.openFacebookPage
import app.base.BaseFragment
import app.databinding2.AnimatedListBinding
import app.model.SuggestionUiModel
import app.permission.AppPermissions
import app.permission.AppStateHolder
import app.permission.OverlayPermissionRequest
import app.permission.OverlayPermissionRequest.OverlayPermissionHelper
import app.permission.StoragePermissionRequest
import app.permission.StoragePermissionRequest.StoragePermissionHelper
import app.permission.UsageAccessRequest
import app.permission.UsageAccessRequest.UsageAccessHelper
import app.permission.UsageStatsRequest
import app.permission.UsageStatsRequest.UsageStatsHelper
import app.permission.WifiScannerPermissionRequest
import app.permission.WifiScannerPermissionRequest.WifiScannerPermissionHelper
import app.suggestion.observers.NavigateAppLockObserver
import app.suggestion.observers.NavigateAppManagerObserver
import app.suggestion.observers.NavigateBatterySaverObserver
import app.suggestion.observers.NavigateClipboardObserver
import app.suggestion.observers.NavigateMireRiaObserver
import app.suggestion.observers.NavigateNotificationCleanObserver
import app.suggestion.observers.NavigatePhoneBoostObserver
import app.suggestion.observers.NavigateTallaRixObserver
import app.suggestion.observers.NavigateVirusScanObserver
import app.suggestion.observers.NavigateWifiScanObserver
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
import app.suggestion.observers.SuggestionDialogObserverB
import app.suggestion.observers.SuggestionDialogObserverC
import app.suggestion.observers.SuggestionFinishObserver
import app.suggestion.observers.SuggestionInstalledAppsObserver
import app.suggestion.observers.SuggestionNavObserverE
import app.suggestion.observers.SuggestionNavObserverF
import app.suggestion.observers.SuggestionNavObserverG
import app.suggestion.observers.SuggestionNavObserverJ
import app.suggestion.observers.SuggestionScreenArgs
import app.suggestion.observers.SuggestionScrollListener
import app.ui.listeners.ClickDispatcher
import ads.interstitial.AdsUtils
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.common.adapter.AdapterSuggestion
import suggestion.SuggestionViewModel
import suggestion.getListSuggestion

/**
 * Acts as the adapter's click listener, and passes itself to every observer and listener so they
 * can reach its fields and its permission requests.
 */
class SuggestionScreen : BaseFragment(), AdapterSuggestion.ItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while it
     * sits on the back stack without a view.
     */
    internal var _binding: AnimatedListBinding? = null
    /**
     * Throws NullPointerException if read outside the onCreateView to onDestroyView window, for
     * example from a callback that arrives after the view is gone.
     */
    private val binding: AnimatedListBinding get() = _binding!!
    /**
     * Read lazily; its first access is in onCreateView, where args.type and args.description are
     * copied out.
     */
    private val args by navArgs<SuggestionScreenArgs>()
    /**
     * Stays null until onEnterTransitionEnd, which is why scanResultObserver uses a safe call on
     * it.
     */
    var adapter: AdapterSuggestion? = null
    private var viewModel: SuggestionViewModel? = null
    /** Height of the intro header above the list, and its offset while the list scrolls. */
    var headerHeight = 0f
    var translationY = 0f
    /**
     * The suggestion type from the arguments, passed to getListSuggestion to choose which list to
     * load.
     */
    private var suggestionId = 0

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?,): View {
        // ViewModelProvider(this) scopes the view model to the fragment, so a recreated view gets
        // the same instance and its current LiveData values.
        this.viewModel = ViewModelProvider(this)[SuggestionViewModel::class.java]
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this._binding = DataBindingUtil.inflate(inflater, R.layout.suggestion_screen, container, false)
        suggestionId = args.type
        // An empty description keeps whatever text the layout already sets.
        if (args.description.isNotEmpty()) {
            binding.textDescription.text = args.description
        }
        // Shared element transitions pair views by name, so these strings must equal the names set
        // on the matching views of the screen that navigates here.
        ViewCompat.setTransitionName(binding.body, "SUGGESTION_SCANNING_TO_RESULT_BODY")
        ViewCompat.setTransitionName(binding.textOptimize, "SUGGESTION_FUNCTION_INFO")
        ViewCompat.setTransitionName(binding.textDescription, "SUGGESTION_DESCRIPTION")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each call adds another scroll listener and another set of observers to the current view, so
     * it must run only once per created view.
     */
    override fun onEnterTransitionEnd() {
        val rv = binding.recyclerView
        // Promises the RecyclerView that adapter changes never resize it, which lets it skip
        // relayout of itself on each submitList.
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        adapter = AdapterSuggestion(
            requireActivity(),
            this@SuggestionScreen
        )
        rv.adapter = adapter
        // 130dp converted to pixels
        val density = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160)
        // With densityDpi 480 the density is 480 / 160 = 3.0, so the header height is 3.0 × 130 =
        // 390 pixels.
        headerHeight = density * 130
        binding.recyclerView.addOnScrollListener(SuggestionScrollListener(this@SuggestionScreen))
        binding.icon.setOnClickListener(ClickDispatcher(this@SuggestionScreen))
        // Starts loading before the observer is attached; the result arrives through suggestions,
        // and LiveData also hands an already-held value to the new observer at once.
        viewModel?.getListSuggestion(suggestionId)

        // Bound to viewLifecycleOwner, so the observation ends with the view and a later view
        // registers it again.
        viewModel?.suggestions?.observe(
            viewLifecycleOwner,
            scanResultObserver
        )

        // The local non-null copy lets the registrations below skip safe calls on every line.
        val vm = viewModel ?: return
        adapter?.let { AdsUtils.bindAdapterLifecycle(it, viewLifecycleOwner) }

        // Each card's event ends at its feature's navigator; a missing permission first shows
        // its request or the permission dialog, whose callback records the pending flag the view
        // model resumes once the grant arrives.
        vm.appLockPromptLive.observe(viewLifecycleOwner, NavigateAppLockObserver(this@SuggestionScreen))
        vm.allGrantedPromptLive.observe(viewLifecycleOwner, NavigateAppManagerObserver(this@SuggestionScreen))
        vm.bothGrantedPromptLive.observe(viewLifecycleOwner, NavigateVirusScanObserver(this@SuggestionScreen))
        vm.thirdPromptLive.observe(viewLifecycleOwner, NavigateMireRiaObserver(this@SuggestionScreen))
        vm.usagePromptLive.observe(viewLifecycleOwner, NavigateBatterySaverObserver(this@SuggestionScreen))
        vm.batteryPromptLive.observe(viewLifecycleOwner, NavigatePhoneBoostObserver(this@SuggestionScreen))
        vm.overlayPromptLive.observe(viewLifecycleOwner, NavigateTallaRixObserver(this@SuggestionScreen))
        vm.scanWifiPromptLive.observe(viewLifecycleOwner, NavigateWifiScanObserver(this@SuggestionScreen))
        vm.accessibilityPromptLive.observe(viewLifecycleOwner, NavigateNotificationCleanObserver(this@SuggestionScreen))
        vm.secondPromptLive.observe(viewLifecycleOwner, SuggestionNavObserverG(this@SuggestionScreen))
        vm.notificationPromptLive.observe(viewLifecycleOwner, SuggestionInstalledAppsObserver(this@SuggestionScreen))
        vm.autoScanPromptLive.observe(viewLifecycleOwner, SuggestionNavObserverF(this@SuggestionScreen))
        vm.autoCleanPromptLive.observe(viewLifecycleOwner, SuggestionNavObserverE(this@SuggestionScreen))
        vm.privateBrowserPromptLive.observe(viewLifecycleOwner, SuggestionFinishObserver(this@SuggestionScreen))
        vm.fileScanPromptLive.observe(viewLifecycleOwner, SuggestionNavObserverJ(this@SuggestionScreen))
        vm.clipboardPromptLive.observe(viewLifecycleOwner, NavigateClipboardObserver(this@SuggestionScreen))
        vm.firstPromptLive.observe(viewLifecycleOwner, ShowPendingDialogObserver(this@SuggestionScreen))
        vm.stagePromptALive.observe(viewLifecycleOwner, ShowStatusObserver(this@SuggestionScreen))
        vm.stagePromptBLive.observe(viewLifecycleOwner, ShowRewardObserver(this@SuggestionScreen))
        vm.accessOnlyPromptLive.observe(viewLifecycleOwner, ShowBannerObserver(this@SuggestionScreen))
        vm.usageOnlyPromptLive.observe(viewLifecycleOwner, ShowPromptObserver(this@SuggestionScreen))
        // From here on, each observer also receives the view model, so its dialog callback can act
        // on it directly.
        vm.stagePromptCLive.observe(viewLifecycleOwner, ShowDialogOnTrueObserver(this@SuggestionScreen, vm))
        vm.stagePromptDLive.observe(viewLifecycleOwner, ShowSupportDialogObserver(this@SuggestionScreen, vm))
        vm.stagePromptFLive.observe(viewLifecycleOwner, ShowExtraDialogObserver(this@SuggestionScreen, vm))
        vm.stagePromptELive.observe(viewLifecycleOwner, ShowTaggedDialogObserver(this@SuggestionScreen, vm))
        vm.stagePromptHLive.observe(viewLifecycleOwner, SuggestionDialogObserver(this@SuggestionScreen, vm))
        vm.stagePromptGLive.observe(viewLifecycleOwner, SuggestionDialogObserverB(this@SuggestionScreen, vm))
        vm.stagePromptILive.observe(viewLifecycleOwner, SuggestionDialogObserverC(this@SuggestionScreen, vm))
    }

    /**
     * Maps classId to an action; an id not listed, including 0 or 7, matches no branch and the tap
     * does nothing.
     */
    override fun onItemClick(item: SuggestionUiModel) {
        val vm = viewModel?: return
        when (item.classId) {
            // Ids that set a prompt value to true trigger the observer registered on that prompt's
            // LiveData in onEnterTransitionEnd.
            8    -> vm.scanWifiPrompt.value = true
            9    -> vm.accessibilityPrompt.value = true
            10   -> vm.showAccessibilityPrompt()
            11   -> vm.showNotificationPrompt()
            12   -> vm.autoScanPrompt.value = true
            13   -> vm.autoCleanPrompt.value = true
            14   -> vm.onAppLockClicked()
            15   -> vm.privateBrowserPrompt.value = true
            // Only stage A is checked here. With it ready, fileScanPrompt is set; otherwise
            // stagePromptH is set.
            16   -> {
                if (AppStateHolder.isStageAReady()) {
                    vm.fileScanPrompt.value = true
                } else {
                    vm.stagePromptH.value = true
                }
            }
            17   -> vm.clipboardPrompt.value = true
            // Returns from onItemClick without opening anything if the fragment is no longer
            // attached to a context.
            18   -> openFacebookPage(context ?: return)
            // For example, when stage A is ready but stage B is not, the condition is false and
            // stagePromptD is set instead of bothGrantedPrompt.
            1 -> {
                // Both usage access and storage are needed; if either is missing, the permission
                // dialog is used.
                if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
                    vm.bothGrantedPrompt.value = true
                } else {
                    vm.stagePromptD.value = true
                }
            }
            // Follows the same two-stage check as id 1, with thirdPrompt on success and
            // stagePromptF otherwise.
            3 -> {
                if (AppStateHolder.isStageAReady() && AppStateHolder.isStageBReady()) {
                    vm.thirdPrompt.value = true
                } else {
                    vm.stagePromptF.value = true
                }
            }
            4 -> vm.showUsagePrompt()
            5 -> vm.showBatteryPrompt()
            6 -> vm.showOverlayPrompt()
            // Its position at the end does not matter, because every branch constant is distinct
            // and when picks the one that matches.
            2    -> vm.showAllPermissionsPrompt()
        }
    }

    /**
     * Built once per fragment instance and reused for every view it creates. A null list is
     * ignored.
     */
    val scanResultObserver = Observer<List<SuggestionUiModel>?> { items ->
        if (items != null) adapter?.submitList(items)
    }

    /**
     * baseActivity is a getter, so it is read when a request runs, not at construction, when the
     * fragment has no activity yet.
     */
    internal val overlayPermissionRequest = object : OverlayPermissionRequest {
        override val baseActivity get() = this@SuggestionScreen.getBaseActivity()
        // Asks the helper on every call, so the answer reflects the current grant and is not
        // cached.
        override fun hasOverlayPermission() = OverlayPermissionHelper.isOverlayGranted()
        // Hands this object and the new value to the helper, which decides what follows the
        // change.
        override fun onChanged(value: AppPermissions) {
            OverlayPermissionHelper.handleOverlayChanged(this, value)
        }
        override fun requestOverlayPermission(activity: app.base.BaseActivity) {
            OverlayPermissionHelper.openOverlaySettings(activity)
        }
        // Uses the fragment's lifecycle rather than the view's, so anything tied to it lasts
        // across view recreation.
        override val lifecycle: Lifecycle get() = this@SuggestionScreen.lifecycle
    }

    /**
     * Has the same shape as the overlay request but checks the grant with isGranted and has no
     * request method of its own.
     */
    internal val usageStatsRequest = object : UsageStatsRequest {
        override fun isGranted() = UsageStatsHelper.isGranted()
        override val baseActivity get() = this@SuggestionScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            // Passes this object along with the value, so the helper can reach baseActivity and
            // lifecycle through it.
            UsageStatsHelper.openUsageAccessSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@SuggestionScreen.lifecycle
    }

    /**
     * Parallel to usageStatsRequest, but both the grant check and the onChanged handling go
     * through UsageAccessHelper.
     */
    internal val usageAccessRequest = object : UsageAccessRequest {
        override fun isGranted() = UsageAccessHelper.isGranted()
        override val baseActivity get() = this@SuggestionScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            UsageAccessHelper.openUsageAccessSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@SuggestionScreen.lifecycle
    }

    /**
     * Unlike the usage requests, onChanged here routes to openAppDetailsSettings.
     */
    internal val wifiScannerPermissionRequest = object : WifiScannerPermissionRequest {
        override fun isGranted() = WifiScannerPermissionHelper.isGranted()
        override val baseActivity get() = this@SuggestionScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            WifiScannerPermissionHelper.openAppDetailsSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@SuggestionScreen.lifecycle
    }

    /**
     * The storage request routes onChanged to openAppDetailsSettings in the same way the wifi
     * request does.
     */
    internal val storagePermissionRequest = object : StoragePermissionRequest {
        override fun isGranted() = StoragePermissionHelper.isGranted()
        override val baseActivity get() = this@SuggestionScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) {
            StoragePermissionHelper.openAppDetailsSettings(this, value)
        }
        override val lifecycle: Lifecycle get() = this@SuggestionScreen.lifecycle
    }

    /**
     * This block must stay below the request properties. Kotlin runs initializers in source
     * order, and moving it up would call observeLifecycle on still-null fields.
     */
    init {
        // Runs once per fragment instance, not once per view, so these five requests are set up a
        // single time however often the view is rebuilt.
        usageAccessRequest.observeLifecycle()
        wifiScannerPermissionRequest.observeLifecycle()
        storagePermissionRequest.observeLifecycle()
        usageStatsRequest.observeLifecycle()
        overlayPermissionRequest.observeLifecycle()
    }
}
