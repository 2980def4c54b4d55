package com.example.antivirus.applock.clean.functions.wifiscanner.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding2.WifiScannerBindingBase
import app.wifi3.WifiSecurityAnimationCoroutine
import app.wifi3.WifiSecurityObserver
import app.wifi3.animateScanning
import app.wifi4.WifiSecurityScanningViewModel
import com.antivirusmaster.oneboostcleaner.R
import wifi.problem.WifiScanningAdapter

/**
 * Start screen of the Wi-Fi security graph: checks the connected network slot by slot (DNS,
 * "SSL", ARP, encryption), lists each check's state, then opens the done screen or the list of
 * problems. Without a Wi-Fi connection it goes to the no-internet screen.
 */
class WifiSecurityScanningScreen : BaseFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @JvmField
    var binding: WifiScannerBindingBase? = null
    @JvmField
    val adapter = WifiScanningAdapter()

    // Shared by the screens of the wifi_security_navigation graph.
    val viewModel: WifiSecurityScanningViewModel by navGraphViewModels(R.id.wifi_security_navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.wifiscanner_scanning_screen, container, false)
        // Names shared with the no-internet and not-safe screens' views for the transitions.
        ViewCompat.setTransitionName(binding!!.actionBarView, "WIFI_SCANNER_ACTION_BAR_VIEW")
        ViewCompat.setTransitionName(binding!!.body, "WIFI_SCANNER_BG_ACTION_BAR_VIEW")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.backIcon.setOnClickListener { requireActivity().onBackPressed() }
        binding!!.resultList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.resultList.adapter = adapter
        viewModel.connectedLive.observe(viewLifecycleOwner, WifiSecurityObserver(this, 0))
        viewModel.ssidLive.observe(viewLifecycleOwner, WifiSecurityObserver(this, 1))
        viewModel.scanResults.observe(viewLifecycleOwner, WifiSecurityObserver(this, 2))
        viewModel.hasProblemLive.observe(viewLifecycleOwner, WifiSecurityObserver(this, 3))
        // One scan per visit of the graph; coming back from the no-internet screen starts it then.
        if (!viewModel.isScanning) {
            val wifi = viewModel.wifiRepository.getScanRequest()
            if (wifi != null) {
                viewModel.isScanning = true
                viewModel.currentWifi.value = wifi
                viewModel.wifiListLive.value = ArrayList()
                viewModel.startScan(wifi)
            }
            viewModel.connectedState.setValue(wifi != null)
        }
    }

    /** No Wi-Fi: fades the scanning views out, then opens the no-internet screen. */
    fun launchScanningAnimation() = lifecycleScope.launchWhenResumed { animateScanning() }

    /** Last check done: the done screen when nothing was found, else the list of problems. */
    fun launchResultAnimation() =
        lifecycleScope.launchWhenResumed { WifiSecurityAnimationCoroutine(this@WifiSecurityScanningScreen).startAnimation() }
}
