/*
 * Shows a junk-file scan in progress while a view model shared across the junk-cleaner navigation
 * graph runs the scan, then fades out and hands off to the next screen. onCreateView inflates the
 * layout, tags four views with transition names, and either posts the transition (auto-clean mode)
 * or starts the scan once resumed. onViewCreated sends nine view-model LiveData sources to
 * JunkScanObserver instances. onActivityCreated starts the scanning view's animation, which
 * reports back through onFinished into scanFinished. waitForScanToFinish polls that flag, and
 * fadeOutAndNavigate fades the views before showing an interstitial that carries a
 * scene-transition bundle.
 */
package com.example.antivirus.applock.clean.functions.tallalia.screens

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import ads.interstitial.showInterstitialAd
import app.base.BaseActivity
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import com.example.antivirus.applock.clean.ui.junkcleaner.JunkScanningView
import app.databinding2.JunkScanningBinding
import app.tallalia.coroutines.TallaLiaViewModelFactory
import app.tallalia.screens.ScanningNavigateLambda
import app.permission.AppPermissions
import app.permission.StoragePermissionRequest
import app.permission.UsageAccessRequest
import app.ui.listeners.ClickDispatcher
import app.tallalia.screens.JunkScanObserver
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.postTransitionFourViews
import app.tallalia.screens.scanningObserveData
import app.tallalia.screens.scanningObserveDataStep
import app.tallalia.screens.scanningTrashAnimation
import kotlinx.coroutines.delay
import utils.createAlphaAnimation

class TallaLiaScanningScreen : BaseFragment(), JunkScanningView.ScanFinishedListener {

    /**
     * Resolved lazily because findNavController needs an attached fragment. The view model store
     * comes from this graph-level entry, so screens sharing the entry get the same
     * JunkFileCleanerViewModel.
     */
    private val backStackEntry: Lazy<NavBackStackEntry> = lazy {
        findNavController().getBackStackEntry(R.id.junk_cleaner_navigation)
    }

    val viewModelDelegate: Lazy<JunkFileCleanerViewModel> = createViewModelLazy(
        viewModelClass = JunkFileCleanerViewModel::class,
        storeProducer = { backStackEntry.value.viewModelStore },
        factoryProducer = {
            val openResultScreen = arguments?.getString("open_junk_result_screen") == "open_junk_result_screen"
            val application = requireActivity().application
            TallaLiaViewModelFactory(openResultScreen, application)
        }
    )

    val viewModel: JunkFileCleanerViewModel by viewModelDelegate
    /**
     * Both request objects forward to static helpers and read baseActivity and lifecycle from this
     * fragment through getters, so each read sees the fragment's current activity.
     */
    val usageAccessRequest: UsageAccessRequest = object : UsageAccessRequest {
        override fun isGranted() = UsageAccessRequest.UsageAccessHelper.isGranted()
        override val baseActivity get() = this@TallaLiaScanningScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = UsageAccessRequest.UsageAccessHelper.openUsageAccessSettings(this, value)
        override val lifecycle: Lifecycle get() = this@TallaLiaScanningScreen.lifecycle
    }

    val storagePermissionRequest: StoragePermissionRequest = object : StoragePermissionRequest {
        override fun isGranted() = StoragePermissionRequest.StoragePermissionHelper.isGranted()
        override val baseActivity get() = this@TallaLiaScanningScreen.getBaseActivity()
        override fun onChanged(value: AppPermissions) = StoragePermissionRequest.StoragePermissionHelper.openAppDetailsSettings(this, value)
        override val lifecycle: Lifecycle get() = this@TallaLiaScanningScreen.lifecycle
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! reads in the suspend helpers
     * rely on running while the view exists.
     */
    @JvmField var binding: JunkScanningBinding? = null
    @JvmField var scanAnimator: AnimatorSet? = null
    @JvmField var valueAnimator: ValueAnimator? = null
    /**
     * Written by JunkScanningView through onFinished and polled by waitForScanToFinish.
     */
    var scanFinished = false

    override fun onFinished(isFinished: Boolean) {
        scanFinished = isFinished
    }

    suspend fun fadeOutAndNavigate(screen: TallaLiaScanningScreen) {
        // One animation object is started on all four views, so they fade together.
        val animation = screen.createAlphaAnimation(toAlpha = 0f)
        val binding = screen.binding!!
        binding.scanningView.scheduleUpdate()
        binding.scanningView.startAnimation(animation)
        binding.actionLayout.startAnimation(animation)
        binding.statusText.startAnimation(animation)
        binding.dividerView.startAnimation(animation)
        // Suspends for animDuration so the fade finishes before the shared-element transition
        // begins.
        delay(screen.animDuration)
        // If getBaseActivity returns null, no ad is shown and no navigation happens.
        screen.getBaseActivity()?.let { activity: BaseActivity ->
            val transitionBundle =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    Pair(
                        screen.binding!!.contentLayout as View,
                        "JUNK_FILE_CLEANER_BODY"
                    )
                ).toBundle()
            // toBundle can return null; then the size key is not written and an empty Bundle is
            // passed instead.
            transitionBundle?.putLong("total_file_size_clean", 0L)
            activity.showInterstitialAd(ScanningNavigateLambda(screen, transitionBundle ?: Bundle()))
        }
    }

    suspend fun waitForScanToFinish(screen: TallaLiaScanningScreen) {
        // Checks every 500 ms and keeps looping until onFinished(true) arrives or the calling
        // coroutine's scope is cancelled.
        while (!screen.scanFinished) {
            delay(500L)
        }
        screen.binding!!.scanningView.scheduleUpdate()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keep the screen on while scanning
        requireActivity().window.addFlags(128)

        // Posted so the animation starts after the view is laid out. The posted block uses ?.
        // because onDestroyView may clear binding before it runs.
        binding!!.scanningView.post { binding?.scanningView?.startScanAnimation(this) }
        binding!!.iconView.setOnClickListener(ClickDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.tallalia_scanning_screen, container, false)
        // contentLayout's name is the same string paired with it in fadeOutAndNavigate, which
        // links it to the destination's shared element.
        ViewCompat.setTransitionName(binding!!.contentLayout, "JUNK_FILE_CLEANER_BODY")
        ViewCompat.setTransitionName(binding!!.footerView, "JUNK_FILE_SIZE_VIEW")
        ViewCompat.setTransitionName(binding!!.dividerView, "JUNK_FILE_CLEANER_ACTION_BAR")
        ViewCompat.setTransitionName(binding!!.overlayView, "JUNK_FILE_CLEANER_SCAN_VIEW")
        // In auto-clean mode the scan is not started here. Otherwise launchWhenResumed holds
        // startScan until the fragment is resumed.
        if (viewModel.autoCleanMode) {
            postTransitionFourViews(this, null, null, null, null)
        } else {
            lifecycleScope.launchWhenResumed { viewModel.startScan() }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scanAnimator?.cancel()
        // Clearing the binding leaves the fragment with no view references after its view is gone.
        binding = null
        // Clears the same window flag that onActivityCreated added.
        requireActivity().window.clearFlags(128)
    }

    // Lifecycle callback
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. The second
        // argument, 0 through 8, differs for each source, so one observer type serves all nine.
        viewModel.totalSize.observe(this.viewLifecycleOwner, JunkScanObserver(this, 0))
        viewModel.selectedCountLive.observe(this.viewLifecycleOwner, JunkScanObserver(this, 1))
        viewModel.checkedCountLive.observe(this.viewLifecycleOwner, JunkScanObserver(this, 2))
        viewModel.noJunkFound.observe(this.viewLifecycleOwner, JunkScanObserver(this, 3))
        viewModel.hasJunk.observe(this.viewLifecycleOwner, JunkScanObserver(this, 4))
        viewModel.isLargeSize.observe(this.viewLifecycleOwner, JunkScanObserver(this, 5))
        viewModel.noAccessLive.observe(this.viewLifecycleOwner, JunkScanObserver(this, 6))
        viewModel.permissionRequiredLive.observe(this.viewLifecycleOwner, JunkScanObserver(this, 7))
        viewModel.settingsRequiredLive.observe(this.viewLifecycleOwner, JunkScanObserver(this, 8))
    }
    /**
     * Waits for the radar's first turn, so a quick scan still shows it once.
     */
    suspend fun onScanDone() = waitForScanToFinish(this)

    /**
     * Nothing found: fades out and goes to the done screen.
     */
    suspend fun goToOptimizeScreen() = fadeOutAndNavigate(this)

    /**
     * Runs a follow-up of the scan once the screen is resumed: 0 the cache-app scan, 1 the
     * nothing-found exit, 2 the move to the result screen.
     */
    fun launchStep(step: Int) = lifecycleScope.launchWhenResumed {
        // Any step other than 0 or 1 runs the trash animation. The block suspends whenever the
        // fragment drops below resumed.
        when (step) {
            0 -> scanningObserveData()
            1 -> scanningObserveDataStep()
            else -> scanningTrashAnimation()
        }
    }

    companion object {
        const val NO_ARG_INDEX = 0
    }

    init {
        // Property initializers and init blocks run in declaration order, so both request objects
        // already exist here. Registering at construction means they observe the lifecycle from
        // the very first callback.
        storagePermissionRequest.observeLifecycle()
        usageAccessRequest.observeLifecycle()
    }
}
