/*
 * Runs the battery saver's scanning screen. It inflates a data-bound layout, keeps the screen on
 * while its view exists, and starts the shared view model's scan once the fragment is resumed. A
 * battery-change receiver turns the charge level into a percent and an estimated-time string and
 * posts both to that view model. The view model lives in the navigation graph's back stack entry,
 * so other screens of the graph share its state. showResult and showDone hand control to
 * transition functions once the fragment is resumed.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.batterysaver.ScanningScreenObserver
import app.batterysaver.batteryResultTransition
import app.batterysaver.resolvingDoneTransition
import app.databinding2.BaseBatteryBinding
import app.ui.listeners.ClickDispatcher
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.batterysaver.viewmodels.ParentBatterySaveViewModel
import java.util.concurrent.TimeUnit

class BatterySaverScanningScreen : BaseFragment() {
    var binding: BaseBatteryBinding? = null
    val animationDuration get() = animDuration

    /**
     * This is lazy because the nav controller is only reachable after the fragment is attached.
     * The battery saver graph's entry owns the view model below.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.battery_saver_navigation)
    }

    /**
     * The view model is scoped to the graph entry rather than the fragment, so scan state carries
     * across the screens of that graph.
     */
    private val viewModel: ParentBatterySaveViewModel by createViewModelLazy(ParentBatterySaveViewModel::class, storeProducer = {
        backStackEntry.viewModelStore
    }, factoryProducer = {
        backStackEntry.defaultViewModelProviderFactory
    })

    fun parentViewModel() = viewModel

    // Apps found: the result list; none: straight to the done screen.
    fun showResult() = lifecycleScope.launchWhenResumed { batteryResultTransition(this@BatterySaverScanningScreen) }

    fun showDone() = lifecycleScope.launchWhenResumed { resolvingDoneTransition(this@BatterySaverScanningScreen) }

    /**
     * The keep-screen-on flag added here is cleared in onDestroyView. The binding is non-null
     * because onCreateView has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onActivityCreated(savedInstanceState)
        binding!!.apply {
            batteryView.minPercentScan = 10
            batteryView.maxPercentScan = 90

        }
        // These observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // not stacked when the view is recreated.
        viewModel.cooler.notificationPermissionLive.observe(viewLifecycleOwner, ScanningScreenObserver(this, 0))
        viewModel.cooler.storagePermissionLive.observe(viewLifecycleOwner, ScanningScreenObserver(this, 1))
        // The empty observer keeps displayItems with an active observer while the view exists.
        viewModel.displayItems.observe(viewLifecycleOwner, Observer { })
        binding!!.actionButton.setOnClickListener(ClickDispatcher(this))
    }

    override fun onSetup(savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.batterysaver_scanning_screen, container, false)
        // These names must match those on the screens used in the shared-element transitions.
        // "JUNK_FILE_CLEANER_BODY" is also set on the floating view's body.
        ViewCompat.setTransitionName(binding!!.body, "JUNK_FILE_CLEANER_BODY")
        ViewCompat.setTransitionName(binding!!.actionBarView, "JUNK_FILE_CLEANER_ACTION_BAR")
        ViewCompat.setTransitionName(binding!!.iconBatteryView, "BATTERY_ICON_VIEW")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // This pairs with the registration in onViewCreated: each view creation registers once, so
        // each destroy unregisters once.
        requireContext().unregisterReceiver(batteryReceiver)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    /**
     * Starts at 0, so the first broadcast always passes the five-minute check.
     */
    private var lastUpdateTime: Long = 0
    var valueAnimator: ValueAnimator? = null
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = System.currentTimeMillis()
            // Update at most once every five minutes
            if (now - lastUpdateTime > 300000) {
                lastUpdateTime = System.currentTimeMillis()
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
                // For example, level 45 of scale 100 gives 45.0 percent and per 45.
                val percent = level.toFloat() / scale * 100
                val per = percent.toInt()
                // Remaining time estimated from a full charge lasting six hours
                val timeoutBatteryPercent = 6 * 60 * 60 * 1000L * per / 100
                viewModel.count.postValue(per)
                // For example, per 37 gives 21,600,000 × 37 / 100 = 7,992,000 ms. That is 2 hours
                // and 133 − 120 = 13 minutes, so the text is "02h 13m".
                val hexMessage = String.format("%02dh %02dm",
                    TimeUnit.MILLISECONDS.toHours(timeoutBatteryPercent),
                    TimeUnit.MILLISECONDS.toMinutes(timeoutBatteryPercent) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(timeoutBatteryPercent))
                )
                viewModel.message.postValue(hexMessage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
        // right after registering, not only on the next change.
        requireContext().registerReceiver(batteryReceiver, intentFilter)
        // launchWhenResumed suspends the scan while the fragment is paused and cancels it when the
        // lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            viewModel.scan()
        }

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
