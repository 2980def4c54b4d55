/*
 * Shows the virus scan screen, driven by a VirusCleanerViewModel shared across the virus scanner
 * navigation graph. Once the view is created, the screen either starts the transition to the
 * results straight away (when the view model's scanOnStart is set) or waits until it is resumed
 * and calls checkScanningOrGoToResult. It then wires the view model's LiveData to observer classes
 * that receive this fragment and update the screen. The binding exists only between onCreateView
 * and onDestroyView. The keep-screen-on window flag is set in onActivityCreated and cleared in
 * onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.belrilio.screens

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import app.ui.listeners.ClickDispatcher
import app.databinding2.BaseVirusShieldBinding
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.belrilio.screen.BackgroundColorObserver
import app.belrilio.screen.checkScanningOrGoToResult
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.postTransitionThreeViews
import app.belrilio.screen.RiskProgressObserver
import app.belrilio.screen.ScanFinishedObserver
import app.belrilio.screen.ScanProgressObserver
import app.belrilio.screen.ShieldProgressObserver
import app.belrilio.viewmodels.VirusCleanerViewModel
import ads.interstitial.AdsUtils.adsEnabled
import ads.interstitial.forceShowInterstitialAd
import ads.interstitial.clearAdRunnable
import ads.interstitial.getRemainingCooldown
import ads.interstitial.loadBanner
import ads.interstitial.mainHandler
import com.antivirusmaster.oneboostcleaner.R

class BelriLioScanningScreen : BaseFragment() {
    companion object {
        const val ZERO_CODE = 0

        /**
         * Adds the sizes of the virus and risk lists, counting a list that is not yet set as 0;
         * for example, 3 viruses and no risk list give 3.
         */
        fun BelriLioScanningScreen.getTotalIssueCount(): Int {
            val virusAppCount = viewModel.virusAppList.value?.count() ?: 0
            val riskAppCount = viewModel.riskAppList.value?.count() ?: 0

            return virusAppCount + riskAppCount
        }

        /**
         * Maps the background drawable to a status colour: the yellow gradient gives the warning
         * colour and the red gradient the danger colour. Any other value, including 0, gives the
         * safe colour.
         */
        fun BelriLioScanningScreen.getStatusColor(@DrawableRes backgroundColor: Int): Int {
            return when (backgroundColor) {
                R.drawable.main_bg_gradient_yellow -> ResourcesCompat.getColor(resources, R.color.warningColor, null)
                R.drawable.main_bg_gradient_red -> ResourcesCompat.getColor(resources, R.color.dangerousColor, null)
                else -> ResourcesCompat.getColor(resources, R.color.safeColor, null)
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onCreateView and
     * onViewCreated rely on this window.
     */
    var binding: BaseVirusShieldBinding? = null
    var valueAnimator: ValueAnimator? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Applied to scanLayout in onViewCreated; it starts as white when the fragment is first
     * created.
     */
    var backgroundColor: Int = Color.WHITE

    /** Wait for the fade-out of the scanning views before the done screen opens. */
    val resultDelayMillis: Long get() = animDuration

    /**
     * Recomputed on every read from the current LiveData values, so it is never cached.
     */
    val totalIssueCount: Int get() = getTotalIssueCount()

    // The view model is shared across the virus scanner navigation graph
    val viewModel: VirusCleanerViewModel by navGraphViewModels(R.id.virus_scanner_navigation) {
        val app = requireActivity().application
        // True only when the argument holds exactly this string; missing arguments or any other
        // value give false.
        val openVirusResultScreen =
            arguments?.getString("open_virus_result_screen") == "open_virus_result_screen"
        // The factory runs only when the graph-scoped model is first created. Later screens on the
        // same graph get that instance with the flag it was built with.
        viewModelFactory { initializer { VirusCleanerViewModel(app, openVirusResultScreen) } }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the display awake while the scan screen is shown.
        requireActivity().window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belrilio_scanning_screen,
            container,
            false
        )

        // Setup shared transitions
        binding!!.scanLayout.apply {
            // These three transition names mark the views that setupTransitions passes to
            // postTransitionThreeViews as shared elements.
            ViewCompat.setTransitionName(this, "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY")
        }

        binding!!.overlayView.apply {
            ViewCompat.setTransitionName(this, "VIRUS_SCANNER_ACTION_BAR")
        }

        binding!!.statusText.apply {
            ViewCompat.setTransitionName(this, "VIRUS_SCANNER_SCANNING_TO_RESULT_ISSUE")
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding a destroyed view, and clearing the
        // flag undoes the one set in onActivityCreated.
        binding = null
        requireActivity().window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel.scanOnStart) {
            setupTransitions()
        } else {
            lifecycleScope.launchWhenResumed { checkScanningOrGoToResult() }
            if (adsEnabled) {
                // Posts clearAdRunnable on the main handler after the remaining ad cooldown, and
                // only when ads are enabled.
                mainHandler.postDelayed(clearAdRunnable, getRemainingCooldown())
            }
        }

        viewModel.buttonBackground.observe(
            viewLifecycleOwner,
            BackgroundColorObserver(this)
        )

        // LiveData delivers to these observers only after the view lifecycle starts, so this line
        // applies the value the field already holds, not one set by BackgroundColorObserver in
        // this call.
        binding!!.scanLayout.setBackgroundColor(backgroundColor)
        viewModel.hasThreats.observe(viewLifecycleOwner, ScanFinishedObserver(this))
        viewModel.progress.observe(viewLifecycleOwner, ShieldProgressObserver(this))
        viewModel.foundCount.observe(viewLifecycleOwner, ScanProgressObserver(this))
        viewModel.scannedCount.observe(viewLifecycleOwner, RiskProgressObserver(this))

        // ClickDispatcher receives the fragment, so it handles the shield icon click.
        binding!!.shieldIcon.setOnClickListener(ClickDispatcher(this))

        val linearLayout = binding!!.containerLayout
        linearLayout.loadBanner("BANNER_AD_UNIT_ID")
    }

    /**
     * Started with the auto-scan's results: the scan has run, so the result screen opens at once
     * with the same shared elements as after a scan.
     */
    private fun setupTransitions() {
        lifecycleScope.launchWhenResumed {
            forceShowInterstitialAd(requireActivity()) {
                // The safe call skips the transition if the view was destroyed before the
                // interstitial callback ran.
                binding?.let { postTransitionThreeViews(this@BelriLioScanningScreen, it.scanLayout, it.statusText, it.overlayView) }
            }
        }
    }
}
