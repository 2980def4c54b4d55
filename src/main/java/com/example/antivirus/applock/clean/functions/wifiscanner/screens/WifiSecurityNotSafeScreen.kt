/*
 * Lists the Wi-Fi problems found by the scanning view model shared across the
 * wifi_security_navigation graph. The layout and transition names are set in onCreateView. The
 * list, its padding, the scroll listener and the data observer are attached only in
 * onEnterTransitionEnd, after the entry animation. Each time the screen resumes, it checks
 * isScanning and finishes the whole activity if that flag is false.
 */
package com.example.antivirus.applock.clean.functions.wifiscanner.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.ListItemBinding2
import app.wifi3.ScrollTranslationListener
import app.wifi3.WifiListObserver
import wifi.problem.WifiProblemAdapter
import app.wifi4.WifiSecurityScanningViewModel

/**
 * This is belongs to WifiScanner navigation behavior.
 */
class WifiSecurityNotSafeScreen : BaseFragment(), View.OnClickListener {
    /**
     * Valid only between onCreateView and onDestroyView; the !! calls assume that window.
     */
    var binding: ListItemBinding2? = null

    val adapter: WifiProblemAdapter = WifiProblemAdapter()
    private val viewModel: WifiSecurityScanningViewModel by navGraphViewModels(
        R.id.wifi_security_navigation
    )

    var scrollOffset = 0f
    /**
     * Top padding of the list, worked out in onEnterTransitionEnd from the header, action bar and
     * status bar sizes.
     */
    var headerPadding = 0f
    /**
     * To invoke click events of the views
     */
    override fun onClick(view: View) {
        when (view) {
            binding!!.iconView -> requireActivity().onBackPressed()
        }
    }

    /**
     * Inflates the views for the current screen
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.wifiscanner_not_safe_screen, container, false
        )
        ViewCompat.setTransitionName(
            binding!!.actionBarView, "WIFI_SCANNER_ACTION_BAR_VIEW"
        )
        ViewCompat.setTransitionName(
            binding!!.divider, "WIFI_SCANNER_BG_ACTION_BAR_VIEW"
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, including a return from another activity, so a false
        // flag closes the activity at once.
        if (!viewModel.isScanning) {
            requireActivity().finish()
        }
    }

    /**
     * Sets up the click listener, the problem list and its observer
     */
    override fun onEnterTransitionEnd() {
        // This setup waits for the entry transition to end, so taps and list updates begin only
        // after the animation.
        binding!!.iconView.setOnClickListener(this)
        val recycler = binding!!.itemList
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        recycler.setHasFixedSize(true)
        recycler.adapter = adapter
        recycler.let {
            val resources = it.resources
            // Looks up the platform status-bar dimension. getIdentifier returns 0 when it is not
            // found, and the height then falls back to 0.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
            val actionBarSize = it.resources.getDimension(R.dimen.action_bar_size)
            val headerOffset = it.resources.getDimension(R.dimen.header_bar_not_scrollable)
            // Example: header 200px, action bar 56px and status bar 24px give 120px of top
            // padding. toInt() drops any fraction, and a header shorter than the two bars gives a
            // negative value.
            headerPadding = headerOffset - actionBarSize - statusBarHeight
            it.setPadding(
                it.paddingLeft, headerPadding.toInt(), it.paddingRight,
                it.paddingBottom
            )
            it.addOnScrollListener(ScrollTranslationListener(this))
        }
        // Bound to viewLifecycleOwner, so list updates stop when the view is destroyed.
        viewModel.wifiListLive.observe(
            viewLifecycleOwner,
            WifiListObserver(this)
        )
    }
}
