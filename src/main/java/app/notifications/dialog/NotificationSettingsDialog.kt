/*
 * Full-screen dialog with five notification switch rows and a back button. A tap on a row flips
 * the matching flag in the view model's settings. Switch states are set only by five LiveData
 * observers that write into the binding. The binding exists only from onCreateView to
 * onDestroyView, so all view access has to fall inside that window.
 */
package app.notifications.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.FullScreenAnimDialog
import androidx.databinding.DataBindingUtil
import app.databinding2.SettingMoreBinding
import com.antivirusmaster.oneboostcleaner.R
import app.features.ProtectionStatusViewModel

class NotificationSettingsDialog : FullScreenAnimDialog(), View.OnClickListener {
    /**
     * Nullable so the view hierarchy can be released in onDestroyView. The observers and onClick
     * dereference it with !!, so they may run only while the view exists.
     */
    var binding: SettingMoreBinding? = null
    val viewModel by viewModels<ProtectionStatusViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_settings, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it here lets the destroyed view be collected while the dialog instance lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener handles all six views, and onClick tells them apart by identity.
        binding!!.apply {
            callBlockedButton.setOnClickListener(this@NotificationSettingsDialog)
            boostReminderButton.setOnClickListener(this@NotificationSettingsDialog)
            cpuOveruseButton.setOnClickListener(this@NotificationSettingsDialog)
            batteryDrainingButton.setOnClickListener(this@NotificationSettingsDialog)
            backButton.setOnClickListener(this@NotificationSettingsDialog)
            wifiSecurityButton.setOnClickListener(this@NotificationSettingsDialog)
        }

        // Because they observe through viewLifecycleOwner, the observers stop receiving values
        // once the view is destroyed, and each new view gets its own fresh set. Note that each
        // LiveData here drives the switch its observer class names, so changing the pairing means
        // editing both this line and the observer.
        viewModel.scanStatusLive.observe(viewLifecycleOwner, FirstSwitchObserver(this@NotificationSettingsDialog))
        viewModel.appLockLive.observe(viewLifecycleOwner, SecondSwitchObserver(this@NotificationSettingsDialog))
        viewModel.cleanLive.observe(viewLifecycleOwner, ThirdSwitchObserver(this@NotificationSettingsDialog))
        viewModel.boostLive.observe(viewLifecycleOwner, FourthSwitchObserver(this@NotificationSettingsDialog))
        viewModel.notifyLive.observe(viewLifecycleOwner, FifthSwitchObserver(this@NotificationSettingsDialog))
    }

    /**
     * Only the tapped view's flag is inverted here. The switch itself changes only if an observed
     * LiveData emits a new value. Views that match no branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding!!.boostReminderButton -> {
                viewModel.settings.isBoostReminderEnabled = !viewModel.settings.isBoostReminderEnabled
            }
            binding!!.cpuOveruseButton -> {
                viewModel.settings.isCpuOveruseEnabled = !viewModel.settings.isCpuOveruseEnabled
            }
            binding!!.batteryDrainingButton -> {
                viewModel.settings.isBatteryDrainingEnabled = !viewModel.settings.isBatteryDrainingEnabled
            }
            binding!!.callBlockedButton -> {
                viewModel.settings.isCallBlockedEnabled = !viewModel.settings.isCallBlockedEnabled
            }
            binding!!.wifiSecurityButton -> {
                viewModel.settings.isWifiSecurityEnabled =
                    !(viewModel.settings.isWifiSecurityEnabled)
            }
            binding!!.backButton -> {
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
