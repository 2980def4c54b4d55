/*
 * Shows the app-lock list and routes taps on it to locking work in the view model. onCreateView
 * inflates the layout, attaches the adapter (which reports taps back through onItemSelected) and
 * pads the list below the header. onViewCreated then hooks observer objects, each built from this
 * fragment, to the view model's LiveData. Header rows launch a bulk coroutine and other rows a
 * single one. The settings button opens a SettingMoreDialog placed from the button's geometry,
 * whose callbacks come back to onSettingSelected and onSelectAll. binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.applock.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.adapter.AppLockManagerAdapter
import app.base.BaseActivity
import app.basefragment.BaseClearableFragment
import app.databinding2.ManagerScreenBinding
import app.applock.viewmodel.AppLockManagerViewModel
import app.applock.viewmodel.BulkLockCoroutine
import app.applock.viewmodel.SingleLockCoroutine
import app.viewitem.AppLockViewItem
import app.diff.SelectionListener
import app.ui.layout.SettingMoreDialog
import app.intruder.nav.ProgressObserver
import app.intruder.nav.ListObserver
import app.intruder.nav.SelfieIntruderObserver
import app.intruder.nav.BaseFragmentActionObserver
import app.intruder.nav.ToggleObserver
import app.intruder.nav.ScrollListener
import app.navigation.OpenAppLockSettingsAction
import app.permission.AppStateHolder
import app.permission.AppPermissions
import app.permission.CameraPermissionRequest
import ads.interstitial.AdsUtils.bindAdapterLifecycle

class AppLockManagerScreen : BaseClearableFragment(),
    SelectionListener,
    View.OnClickListener,
    SettingMoreDialog.SettingMoreListener {

    /**
     * Scoped to this fragment, so the same view model survives view recreation while the fragment
     * lives.
     */
    val viewModel: AppLockManagerViewModel by viewModels()
    /**
     * Built once per fragment instance with this fragment as its SelectionListener, so it outlives
     * each view it is attached to.
     */
    val adapter = AppLockManagerAdapter(this)

    /**
     * Pixel value computed in onCreateView from the header, action bar and status bar sizes.
     */
    var contentTopPadding = 0f
    var scrollThreshold = 0f

    /**
     * Assigned in onCreateView and nulled in onDestroyView; the `!!` reads below assume a live
     * view.
     */
    var binding: ManagerScreenBinding? = null
    /**
     * Kept after the first tap so later taps reuse the same dialog and its original position
     * arguments.
     */
    var settingsDialog: SettingMoreDialog? = null
    /**
     * Taken from imgLoading's drawable; the hard cast throws if that drawable is not Animatable.
     */
    var loadingAnimation: Animatable? = null

    /**
     * baseActivity and lifecycle are getters, so each access reads the fragment's current activity
     * and lifecycle rather than values captured at construction.
     */
    val permissionCallback = object : CameraPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@AppLockManagerScreen.lifecycle

        override fun onChanged(value: AppPermissions) = CameraPermissionRequest.handleCameraGranted(this, value)

        override fun dismissToast() {
            super.dismissToast()
            // Clears the view model's pending flag once the toast is dismissed.
            viewModel.pendingPermission = false
        }

        override val isCameraReady: Boolean get() = AppStateHolder.appPermission.isCameraGranted
    }

    init {
        // Runs at construction, before any view exists, so registration follows the fragment
        // lifecycle rather than the view lifecycle.
        permissionCallback.observeLifecycle()
    }

    override fun onItemSelected(item: AppLockViewItem) {
        val vm = viewModel
        // Taps that arrive before the list has loaded are ignored.
        val data = vm.visibleItems.value ?: return
        if (item.isHeader) {
            // A header gets the whole visible list so the bulk coroutine can act on every row
            // under it; launched in viewModelScope, the work continues if the view is destroyed.
            vm.viewModelScope.launch { BulkLockCoroutine(item, vm, data).run() }
        } else {
            vm.viewModelScope.launch { SingleLockCoroutine(item, vm).run() }
        }
    }

    override fun onClick(view: View) {
        if (view == binding!!.btnSettings) {
            if (settingsDialog != null) {
                // An existing dialog is dismissed and shown again under the same tag instead of
                // being rebuilt.
                settingsDialog!!.dismiss()
                settingsDialog!!.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
            } else {
                val txtName = getString(R.string.settings)
                var x = binding!!.btnSettings.left
                // The vertical position adds the toolbar's top margin, or 0 when its layout params
                // carry no margins; for example, top 20 and margin 48 give 68.
                val y = binding!!.btnSettings.top + ((binding!!.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                val height = binding!!.btnSettings.height
                val width = binding!!.btnSettings.width
                val dialogMore = SettingMoreDialog().apply {
                    arguments = Bundle().apply {
                        putString("bundle_key_title", txtName)
                        putInt("LocationX", x)
                        putInt("LocationY", y)
                        putInt("height", height)
                        putInt("width", width)
                    }
                }
                settingsDialog = dialogMore
                settingsDialog!!.setSettingMoreListener(this)
                settingsDialog?.show(requireActivity().supportFragmentManager, SettingMoreDialog::class.java.simpleName)
            }
        } else if (view == binding!!.btnBack) {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val databinding: ManagerScreenBinding = DataBindingUtil.inflate(inflater, R.layout.applock_manager_screen, container, false)
        binding = databinding
        loadingAnimation = (binding!!.imgLoading.getDrawable() as Animatable)

        val recyclerView = binding!!.recyclerView
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

        var statusBarHeight = 0
        // Looks up the platform status bar dimension; a result of 0 means not found, and the
        // height stays 0.
        val statusBarHeightResourceId = recyclerView.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightResourceId > 0) {
            statusBarHeight = recyclerView.resources.getDimensionPixelSize(statusBarHeightResourceId)
        }
        val actionBarHeight = recyclerView.resources.getDimension(R.dimen.action_bar_size)
        val headerBarMeasureHeight = recyclerView.resources.getDimension(R.dimen.header_bar_not_scrollable)
        // The list starts below the header, which already covers the action bar and the status bar
        contentTopPadding = headerBarMeasureHeight - actionBarHeight - statusBarHeight
        // Example: header 200px, action bar 56px and status bar 24px give 120px of top padding,
        // truncated by toInt.
        recyclerView.setPadding(recyclerView.paddingLeft, contentTopPadding.toInt(), recyclerView.paddingRight, recyclerView.paddingBottom)

        recyclerView.addOnScrollListener(ScrollListener(this))

        binding!!.btnBack.setOnClickListener(this)
        binding!!.btnSettings.setOnClickListener(this)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties the adapter to the view lifecycle, not the fragment lifecycle.
        bindAdapterLifecycle(adapter, viewLifecycleOwner)

        // Using viewLifecycleOwner removes these observers when the view is destroyed and adds
        // fresh ones on the next onViewCreated.
        viewModel.isLoading.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.visibleItems.observe(viewLifecycleOwner, ListObserver(this))
        viewModel.selfiePromptLive.observe(viewLifecycleOwner, SelfieIntruderObserver(this))
        viewModel.lockUpdateLive.observe(viewLifecycleOwner, BaseFragmentActionObserver(this))
        viewModel.permissionPromptLive.observe(viewLifecycleOwner, ToggleObserver(this))
    }

    override fun onSettingSelected() {
        // The settings navigation goes through debounce.
        debounce(OpenAppLockSettingsAction(this))
    }

    override fun onSelectAll() {
        // Select-all from the dialog only asks the view model to check permission.
        viewModel.checkPermission()
    }
}
