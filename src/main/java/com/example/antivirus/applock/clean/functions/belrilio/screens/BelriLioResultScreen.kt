/*
 * A fragment that lists virus scan results under a header and lets the user skip, mark or resolve
 * flagged apps. Its view model is shared by every screen in the scanner navigation graph and is
 * built with a flag read from the fragment arguments. onCreateView only inflates the layout and
 * sets transition names. The adapter, scroll listener and LiveData observers are wired in
 * onEnterTransitionEnd, so they need the binding that onDestroyView later clears. Once isResolving
 * is set, clicks are ignored, and onResume closes the activity while the shared view model reports
 * no completed scan.
 */
package com.example.antivirus.applock.clean.functions.belrilio.screens

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ads.interstitial.AdsUtils
import app.base.BaseFragment
import app.databinding2.ListScreenBaseBinding
import scanner.dialog.PopupMenuDialog
import scanner.dialog.VirusPopupDialog
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.navigation.ArgDirectionsNavigator
import app.navigation.IntIdDirectionsNavigatorI5
import app.navigation.BelriLioShowMoreNavigator
import app.antivirus.risk.MaliciousAppItem
import app.belrilio.screen.resolveAllButtonCoroutine
import app.belrilio.screen.ResultAdapterObserver
import app.belrilio.screen.ResultBackgroundObserver
import app.belrilio.screen.ResultScrollListener
import app.belrilio.screen.RiskCountObserver
import app.belrilio.screen.ScanCompleteObserver
import app.belrilio.screen.VirusCountObserver
import app.belrilio.viewmodels.SkipVirusItemAction
import app.belrilio.viewmodels.VirusCleanerViewModel
import com.example.antivirus.applock.clean.functions.belrilio.adapter.VirusResultScannerAdapter
import com.example.antivirus.applock.clean.ui.tallarix.AnimatedRecyclerView
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch

class BelriLioResultScreen : BaseFragment(), View.OnClickListener,
    VirusResultScannerAdapter.Listener, PopupMenuDialog.PopupMenuListener {

    /**
     * Set when the header text starts the resolve-all coroutine; from then on onClick returns at
     * once for every view.
     */
    var isResolving: Boolean = false

    // Shared with the other screens of the virus scanner navigation graph
    val viewModel by navGraphViewModels<VirusCleanerViewModel>(R.id.virus_scanner_navigation) {
        val app = requireActivity().application
        // The flag is true only when the argument string equals its own key; missing arguments or
        // a missing key give false.
        val openVirusResultScreen =
            arguments?.getString("open_virus_result_screen") == "open_virus_result_screen"
        viewModelFactory { initializer { VirusCleanerViewModel(app, openVirusResultScreen) } }
    }

    var _binding: ListScreenBaseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding: ListScreenBaseBinding get() = _binding!!
    lateinit var adapterResult: VirusResultScannerAdapter
    /**
     * Computed in onEnterTransitionEnd from the screen density; headerTranslation is copied onto
     * the divider there.
     */
    var headerHeight = 0f
    var headerTranslation = 0f
    var dialogAction: String? = null
    var heightAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val scannerResultScreenBinding: ListScreenBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.belrilio_result_screen,
            container,
            false

        )
        _binding = scannerResultScreenBinding


        // Shared-element transitions pair views by name, so these strings have to match the names
        // used on the other side of the transition.
        ViewCompat.setTransitionName(
            scannerResultScreenBinding.divider,
            "VIRUS_SCANNER_SCANNING_TO_RESULT_BODY"
        )
        ViewCompat.setTransitionName(
            scannerResultScreenBinding.footerLayout,
            "VIRUS_SCANNER_SCANNING_TO_RESULT_ISSUE"
        )
        ViewCompat.setTransitionName(
            scannerResultScreenBinding.belriLioActionbarLl,
            "VIRUS_SCANNER_ACTION_BAR"
        )

        // Applies the current background resource right away so the divider has it before any
        // observer runs; a null value keeps the layout's own background.
        val oplusValue = viewModel.buttonBackground.value
        if (oplusValue != null) {
            scannerResultScreenBinding.divider.setBackgroundResource(oplusValue)
        }


        return scannerResultScreenBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here. The binding uses in onEnterTransitionEnd and onClick must
        // therefore only run while the view exists.
        _binding = null
    }

    override fun onEnterTransitionEnd() {
        val scannerResultScreenBinding = binding
        scannerResultScreenBinding.apply {
            val recyclerView: AnimatedRecyclerView = this.recyclerView

            binding.actionIcon.setOnClickListener(this@BelriLioResultScreen)
            binding.rightIcon.setOnClickListener(this@BelriLioResultScreen)
            binding.headerTxt.setOnClickListener(this@BelriLioResultScreen)

            // firstLoad is a fragment field, so it survives view recreation:
            // applyLayoutAnimation(false) is called on every entry except the first.
            if (firstLoad) {
                firstLoad = false
            } else {
                recyclerView.applyLayoutAnimation(false)
            }
            val resources: Resources = recyclerView.resources
            // getIdentifier returns 0 when the platform dimension is not found, and the status bar
            // height then falls back to 0.
            val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int =
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0


            val actionBarSize = recyclerView.resources.getDimension(R.dimen.action_bar_size)
            // 220dp converted to pixels; at densityDpi 480 this is 220 * 3 = 660px, and with a
            // 168px action bar and a 72px status bar headerHeight becomes 420.
            val itemHeight =
                220f * (recyclerView.context.resources.displayMetrics.densityDpi / 160f)
            headerHeight = itemHeight - actionBarSize - statusBarHeight

            adapterResult =
                VirusResultScannerAdapter(requireActivity(), this@BelriLioResultScreen)

            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapterResult

            divider.translationY = headerTranslation

            val densityDp: Int = requireContext().resources.displayMetrics.densityDpi
            // At densityDpi 480 this is 96px, so the list's top padding in the example becomes 420
            // - 96 = 324px, and the first rows sit 32dp up under the header.
            val toscale: Float = (densityDp / 160f) * 32 // 32dp in pixels

            recyclerView.setPadding(
                recyclerView.paddingLeft,
                /* top = */ (headerHeight ).toInt() - toscale.toInt(),
                recyclerView.paddingRight,
                recyclerView.paddingBottom
            )


            recyclerView.addOnScrollListener(
                ResultScrollListener(this@BelriLioResultScreen)
            )


            AdsUtils.bindAdapterLifecycle(adapterResult, viewLifecycleOwner)

            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and never touches the nulled binding.
            viewModel.buttonBackground.observe(viewLifecycleOwner, ResultBackgroundObserver(this@BelriLioResultScreen))
            viewModel.mergedItems.observe(viewLifecycleOwner, ResultAdapterObserver(this@BelriLioResultScreen))
            viewModel.riskCount.observe(viewLifecycleOwner, RiskCountObserver(this@BelriLioResultScreen))
            viewModel.virusCount.observe(viewLifecycleOwner, VirusCountObserver(this@BelriLioResultScreen))
            viewModel.hasThreats.observe(viewLifecycleOwner, ScanCompleteObserver(this@BelriLioResultScreen))


        }
    }

    /**
     * Read and cleared in onEnterTransitionEnd.
     */
    var firstLoad = true


    /**
     * Each of the four dialog result names is only stored in dialogAction and reported as handled;
     * any other name returns false.
     */
    override fun dispatchAction(actionName: String, data: Any?): Boolean {
        when (actionName) {
            "VIRUS_SCANNER_IGNORE_APP_RISKS_OK_ACTION_NAME" -> {
                dialogAction = actionName
                return true
            }

            "VIRUS_SCANNER_IGNORE_APP_RISKS_CANCEL_ACTION_NAME" -> {
                dialogAction = actionName
                return true
            }

            "VIRUS_SCANNER_UNINSTALL_APP_OK_ACTION_NAME" -> {
                dialogAction = actionName
                return true
            }

            "VIRUS_SCANNER_UNINSTALL_APP_CANCEL_ACTION_NAME" -> {
                dialogAction = actionName
                return true
            }
        }
        return false
    }


    override fun onClick(view: View?) {
        // The back icon is blocked as well, so the user can't leave through it while a resolve is
        // running.
        if (isResolving) return
        when (view) {
            binding.actionIcon -> {
                requireActivity().onBackPressed()
            }

            binding.rightIcon -> {
                val popupMenuDialog = PopupMenuDialog()
                val x: Int = binding.rightIcon.left
                // The popup's y coordinate is the icon's top plus the bottom layout's top padding,
                // passed through the bundle with x.
                val y: Int = binding.rightIcon.top + binding.bottomLayout.paddingTop
                val bundle = Bundle()
                bundle.putInt("BUNDLE_QUALITY_POPUP_X_KEY", x)
                bundle.putInt("BUNDLE_QUALITY_POPUP_Y_KEY", y)
                popupMenuDialog.arguments = bundle

                popupMenuDialog.listener = this
                popupMenuDialog.show(childFragmentManager, "dialog")


            }

            binding.headerTxt -> {
                binding.headerTxt.visibility = View.INVISIBLE
                isResolving = true
                // launchWhenResumed suspends the coroutine whenever the fragment drops below the
                // resumed state and cancels it when the lifecycle is destroyed.
                lifecycleScope.launchWhenResumed { resolveAllButtonCoroutine() }
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // The shared view model decides this, so reaching the screen without a completed scan ends
        // the whole activity rather than just the fragment.
        if (!viewModel.scanCompleted) {
            requireActivity().finish()
        }
    }


    override fun onItemMoreClicked(item: MaliciousAppItem, x: Int, y: Int) {
        // Items without a virus item open no popup.
        val virusItem = item.virusItem ?: return
        val dialog = VirusPopupDialog()
        val y2 = y + binding.bottomLayout.paddingTop
        val bundle = Bundle()
        bundle.putInt("BUNDLE_QUALITY_POPUP_X_KEY", x)
        bundle.putInt("BUNDLE_QUALITY_POPUP_Y_KEY", y2)
        dialog.arguments = bundle
        // The skip runs in viewModelScope, so it keeps going if the fragment's view is destroyed
        // after the user confirms.
        dialog.onConfirm = {
            val virusCleanerViewModel = viewModel
            virusCleanerViewModel.viewModelScope.launch(
            ) { SkipVirusItemAction(virusCleanerViewModel, virusItem).invoke() }
        }
        dialog.show(childFragmentManager, "dialog")
    }

    override fun onSkipAllClicked() {
        viewModel.skipAllRiskAppItems()
    }

    override fun onUninstallAppClicked(item: MaliciousAppItem) {
        val virusItem = item.virusItem ?: return
        // Both the virus item and the base activity must be present; otherwise the click does
        // nothing.
        val activity = getBaseActivity() ?: return
        // The repository call waits until the fragment is resumed again, for example after
        // returning from another screen.
        lifecycleScope.launchWhenResumed {
            viewModel.getRepository().markSafe(activity, virusItem)
        }
    }

    override fun onShowMoreClicked() {
        // Navigation goes through debounce, wrapping the navigator object.
        debounce(BelriLioShowMoreNavigator(this))
    }

    override fun onOptionOneSelected() {
        // A null background is passed on as 0.
        debounce(ArgDirectionsNavigator(viewModel.buttonBackground.value?: 0, this))
    }

    override fun onOptionTwoSelected() {
        debounce(IntIdDirectionsNavigatorI5(viewModel.buttonBackground.value?: 0, this))
    }


}
