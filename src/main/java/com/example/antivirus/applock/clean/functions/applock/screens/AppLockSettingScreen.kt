/*
 * Full-screen dialog that edits the app-lock settings. Most row taps copy the cached
 * appLockSetting with one field changed and pass it to appLockManager.setSortOrder. selectedItem
 * is mapped back into that cache and into AppLockSettingObserver, so every edit builds on the last
 * emitted value. The camera permission callback is registered at construction. The overlay helper
 * decides whether the permission row is shown. binding is assigned in onCreateView and first used
 * in onActivityCreated.
 */
package com.example.antivirus.applock.clean.functions.applock.screens

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.map
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.AppLockMode
import app.base.BaseActivity
import app.base.FullScreenAnimDialog
import app.databinding2.AppLockSettingBindingBase
import app.dialog.ChancesAllowedDialog
import app.permission.AppStateHolder
import app.permission.CameraPermissionRequest
import app.permission.OverlayPermissionRequest
import app.applock.viewmodel.AppLockManagerViewModel2
import app.ui.listeners.ClickDispatcher
import app.model.AppLockSetting
import app.permission.AppPermissions
import app.intruder.nav.AppLockSettingObserver
import app.intruder.nav.UsageAccessObserver
import app.intruder.nav.ColorStateObserver
import app.intruder.nav.XiaomiPermissionObserver

class AppLockSettingScreen : FullScreenAnimDialog(),
    ChancesAllowedDialog.RetryListener,
    View.OnClickListener {

    val viewModel: AppLockManagerViewModel2 by viewModels()
    /**
     * lateinit: reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AppLockSettingBindingBase

    val permissionCallback = object : CameraPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@AppLockSettingScreen.lifecycle

        override fun onChanged(value: AppPermissions) = CameraPermissionRequest.handleCameraGranted(this, value)

        override val isCameraReady: Boolean get() = AppStateHolder.appPermission.isCameraGranted
    }

    /**
     * In this file only its hasOverlayPermission is called, when the permission row's visibility
     * is set.
     */
    val overlayPermissionRequest = object : OverlayPermissionRequest {
        override val baseActivity: BaseActivity? get() = getBaseActivity()
        override val lifecycle: Lifecycle get() = this@AppLockSettingScreen.lifecycle

        override fun requestOverlayPermission(baseActivity: BaseActivity) =
            OverlayPermissionRequest.openOverlaySettings(baseActivity)

        override fun hasOverlayPermission() = OverlayPermissionRequest.isOverlayGranted()

        override fun onChanged(value: AppPermissions) =
            OverlayPermissionRequest.handleOverlayChanged(this, value)
    }

    init {
        // Only the camera callback is registered here; the overlay request is not.
        permissionCallback.observeLifecycle()
    }

    /**
     * Called by ChancesAllowedDialog with the chosen count; the label is updated at once rather
     * than waiting for the LiveData round trip.
     */
    override fun onRetrySelected(times: Int) {
        val vm = viewModel
        // copy keeps every other field of the cached setting and replaces only the retry count.
        vm.appLockManager.setSortOrder(vm.appLockSetting.copy(intruderMaxRetryTime = times))
        updateChancesText(times)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // layoutOption goes through ClickDispatcher, while every other row is handled by onClick
        // directly.
        binding.layoutOption.setOnClickListener(ClickDispatcher(this))
        binding.layoutPatternVisible.setOnClickListener(this)
        binding.layoutLockAfterScreenOff.setOnClickListener(this)
        binding.layoutLockAfterAppClosed.setOnClickListener(this)
        binding.layoutAppLockEnabled.setOnClickListener(this)
        binding.layoutChancesAllowed.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.layoutFingerprint.setOnClickListener(this)
        binding.layoutPermission.setOnClickListener(this)

        val vm = viewModel
        // A null selection becomes a default AppLockSetting, and each emission overwrites the
        // cached vm.appLockSetting as a side effect; map only runs while observed, so the cache is
        // refreshed only while this view is alive.
        val mappedLiveData = vm.appLockManager.selectedItem.map { (it ?: AppLockSetting()).also { setting -> vm.appLockSetting = setting } }
        mappedLiveData.observe(viewLifecycleOwner, AppLockSettingObserver(this))
        vm.resetEvent.observe(viewLifecycleOwner, UsageAccessObserver(this))
        vm.fingerprintAvailable.observe(viewLifecycleOwner, ColorStateObserver(this))
        vm.toggleState.observe(viewLifecycleOwner, XiaomiPermissionObserver(this))

        // The permission entry is always shown on Xiaomi, and on Android P+ only while the overlay permission is missing
        val manufacturer = Build.MANUFACTURER.lowercase()
        if ("xiaomi" == manufacturer) {
            binding.layoutPermission.visibility = View.VISIBLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Checked once per onActivityCreated; granting the permission later does not hide the
            // row until this runs again.
            if (overlayPermissionRequest.hasOverlayPermission()) {
                binding.layoutPermission.visibility = View.GONE
            } else {
                binding.layoutPermission.visibility = View.VISIBLE
            }
        } else {
            binding.layoutPermission.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view == binding.btnBack) {
            requireActivity().onBackPressed()
        } else if (view == binding.layoutChancesAllowed) {
            // The current count is sent under BUNDLE_RETRY_TIME, and the choice returns through
            // onRetrySelected because listener is this screen.
            val currentTimes = viewModel.appLockSetting.intruderMaxRetryTime
            val allowedDialog = ChancesAllowedDialog()
            allowedDialog.listener = this
            allowedDialog.arguments = Bundle().apply {
                putInt("BUNDLE_RETRY_TIME", currentTimes)
            }
            allowedDialog.show(childFragmentManager, "ChancesAllowedDialog")
        } else if (view == binding.layoutLockAfterScreenOff) {
            val vm = viewModel
            // Selecting a mode row always sets that mode; tapping it again writes the same value.
            vm.appLockManager.setSortOrder(vm.appLockSetting.copy(appLockMode = AppLockMode.LOCK_AFTER_SCREEN_OFF))
        } else if (view == binding.layoutLockAfterAppClosed) {
            val vm = viewModel
            vm.appLockManager.setSortOrder(vm.appLockSetting.copy(appLockMode = AppLockMode.LOCK_AFTER_APP_CLOSED))
        } else if (view == binding.layoutAppLockEnabled) {
            // The new value is the negation of what the switch shows now, so the state is read
            // from the view and not from the cached setting.
            viewModel.saveAppLockEnabled(!binding.switchAppLockEnabled.isChecked)
        } else if (view == binding.layoutPatternVisible) {
            val vm = viewModel
            // Same toggle pattern: the negated switch state replaces one field of the cached
            // setting before it is saved.
            vm.appLockManager.setSortOrder(vm.appLockSetting.copy(patternVisible = !binding.switchPatternVisible.isChecked))
        } else if (view == binding.layoutFingerprint) {
            val vm = viewModel
            vm.appLockManager.setSortOrder(vm.appLockSetting.copy(isFingerprintEnable = !binding.switchFingerprint.isChecked))
        } else if (view == binding.layoutPermission) {
            // setValue posts synchronously and must run on the main thread, which click handlers
            // do.
            viewModel.toggleStateMutable.setValue(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.applock_setting_screen, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Exactly 1 uses the singular string, and any other count, 0 included, uses the plural; for
     * example 3 gives "3 " followed by the plural text.
     */
    fun updateChancesText(times: Int) {
        if (times == 1) {
            binding.txtChances.setText("$times ${requireContext().getString(R.string.applock_setting_txt_chance)}")
        } else {
            binding.txtChances.setText("$times ${requireContext().getString(R.string.applock_setting_txt_chances)}")
        }
    }
}
