/*
 * Copies an emitted AppLockSetting onto the setting screen's controls: three switches, the two
 * lock-mode checkboxes and the enabled look of the retry-chances row. The value is cast to
 * AppLockSetting, so emitting any other type throws a ClassCastException.
 */
package app.intruder.nav

import android.os.Build
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.AppLockMode
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen
import app.model.AppLockSetting

class AppLockSettingObserver<T>(private val screen: AppLockSettingScreen) :
    Observer<T> {
    override fun onChanged(value: T) {
        val setting = value as AppLockSetting
        with(screen) {
            binding.switchPatternVisible.isChecked = setting.patternVisible
            // The switch named for enabling app lock shows autoIntruderSelfie, which is the same
            // flag that enables the chances row below.
            binding.switchAppLockEnabled.isChecked = setting.autoIntruderSelfie
            binding.switchFingerprint.isChecked = setting.isFingerprintEnable

            // Exactly one checkbox shows as checked, and any mode other than LOCK_AFTER_APP_CLOSED
            // checks the screen-off option.
            if (setting.appLockMode == AppLockMode.LOCK_AFTER_APP_CLOSED) {
                binding.ivLockAfterAppClosed.setImageResource(R.drawable.checkbox_checked_icon)
                binding.ivLockAfterScreenOff.setImageResource(R.drawable.checkbox_unchecked_icon)
            } else {
                binding.ivLockAfterAppClosed.setImageResource(R.drawable.checkbox_unchecked_icon)
                binding.ivLockAfterScreenOff.setImageResource(R.drawable.checkbox_checked_icon)
            }
            // The chances row is enabled and colored only while intruder selfies are on. Otherwise
            // both of its texts take the hint color.
            if (setting.autoIntruderSelfie) {
                binding.layoutChancesAllowed.isEnabled = true
                // Context.getColor exists only from API 23 (M), so older releases use the
                // deprecated Resources.getColor with the same color ids.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.txtChancesLabel.setTextColor(requireContext().getColor(R.color.colorTextGrayLight))
                    binding.txtChances.setTextColor(requireContext().getColor(R.color.colorGreenSize))
                } else {
                    binding.txtChancesLabel.setTextColor(resources.getColor(R.color.colorTextGrayLight))
                    binding.txtChances.setTextColor(resources.getColor(R.color.colorGreenSize))
                }
            } else {
                binding.layoutChancesAllowed.isEnabled = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.txtChancesLabel.setTextColor(requireContext().getColor(R.color.colorHintText))
                    binding.txtChances.setTextColor(requireContext().getColor(R.color.colorHintText))
                } else {
                    binding.txtChancesLabel.setTextColor(resources.getColor(R.color.colorHintText))
                    binding.txtChances.setTextColor(resources.getColor(R.color.colorHintText))
                }
            }
            // The chances text is refreshed on every emission, whatever the selfie flag is.
            updateChancesText(setting.intruderMaxRetryTime)

        }

    }
}
