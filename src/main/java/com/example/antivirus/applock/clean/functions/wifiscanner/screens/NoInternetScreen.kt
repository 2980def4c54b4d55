/*
 * Tells the user there is no Internet connection inside the Wi-Fi security navigation graph, and
 * shares that graph's scanning view model with the other screens in it. onCreateView inflates the
 * layout and gives the action bar and its background the shared transition names. onViewCreated
 * then wires the two buttons: the icon goes back, and the label opens the system Wi-Fi settings.
 * It also passes isConnected changes to ActionBarVisibilityObserver.
 */
package com.example.antivirus.applock.clean.functions.wifiscanner.screens

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.ItemBaseBinding
import app.wifi3.ActionBarVisibilityObserver
import app.wifi4.WifiSecurityScanningViewModel

/**
 * This fragment is shown when there is no Internet connection.
 * This is belongs to Wifi Scanner navigation behavior.
 */
class NoInternetScreen : BaseFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every !! below relies on being called
     * inside that window.
     */
    var binding: ItemBaseBinding? = null

    /**
     * The view model is scoped to the wifi_security_navigation back-stack entry, so that graph
     * must be on the back stack when this property is first read.
     */
    private val viewModel: WifiSecurityScanningViewModel by navGraphViewModels(
        R.id.wifi_security_navigation
    )

    /**
     * invoke click events of the views
     */
    override fun onClick(view: View) {
        when (view) {
            binding!!.icon -> {
                requireActivity().onBackPressed()
            }
            binding!!.label -> {
                // Opens the system Wi-Fi settings on top of this screen, so pressing back there
                // returns here.
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * Inflates the views for the current screen
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.wifiscanner_no_internet_screen, container, false
        )
        // These strings match the names WifiSecurityNotSafeScreen sets on its action bar and
        // divider, which lets the views animate as shared elements between the two screens.
        ViewCompat.setTransitionName(
            binding!!.actionBarView,
            "WIFI_SCANNER_ACTION_BAR_VIEW"
        )
        ViewCompat.setTransitionName(
            binding!!.viewBg,
            "WIFI_SCANNER_BG_ACTION_BAR_VIEW"
        )
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.label.setOnClickListener(this)
        binding!!.icon.setOnClickListener(this)
        // The observer is given this fragment and is bound to the view lifecycle, so it stops with
        // the view.
        viewModel.isConnected.observe(
            getViewLifecycleOwner(),
            ActionBarVisibilityObserver(this)
        )
    }
}
