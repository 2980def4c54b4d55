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
        // The value must be an AppLockSetting, else the cast throws.
        val setting = value as AppLockSetting
        with(screen) {
            binding.m.isChecked = setting.patternVisible
            binding.l.isChecked = setting.autoIntruderSelfie
            binding.r.isChecked = setting.isFingerprintEnable

            // h and i act as a pair of options: exactly one shows the checked icon.
            if (setting.appLockMode == AppLockMode.LOCK_AFTER_APP_CLOSED) {
                binding.h.setImageResource(R.drawable.checkbox_checked_icon)
                binding.i.setImageResource(R.drawable.checkbox_unchecked_icon)
            } else {
                binding.h.setImageResource(R.drawable.checkbox_unchecked_icon)
                binding.i.setImageResource(R.drawable.checkbox_checked_icon)
            }
            // Controls tied to the intruder selfie are enabled and coloured only while that option
            // is on.
            if (setting.autoIntruderSelfie) {
                binding.c.isEnabled = true
                // Context.getColor needs API 23; older versions use the deprecated
                // Resources.getColor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.n.setTextColor(requireContext().getColor(R.color.colorTextGrayLight))
                    binding.o.setTextColor(requireContext().getColor(R.color.colorGreenSize))
                } else {
                    binding.n.setTextColor(resources.getColor(R.color.colorTextGrayLight))
                    binding.o.setTextColor(resources.getColor(R.color.colorGreenSize))
                }
            } else {
                binding.c.isEnabled = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.n.setTextColor(requireContext().getColor(R.color.colorHintText))
                    binding.o.setTextColor(requireContext().getColor(R.color.colorHintText))
                } else {
                    binding.n.setTextColor(resources.getColor(R.color.colorHintText))
                    binding.o.setTextColor(resources.getColor(R.color.colorHintText))
                }
            }
            // Refreshed on every change, not only when the retry count differs.
            updateChancesText(setting.intruderMaxRetryTime)

        }

    }
}
