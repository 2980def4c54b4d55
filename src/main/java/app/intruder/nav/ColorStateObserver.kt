/*
 * Enables or disables the fingerprint row and its switch from an emitted Boolean. It tints the
 * fingerprint label to match: light gray text when enabled and the hint color when disabled.
 */
package app.intruder.nav

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockSettingScreen

class ColorStateObserver<T>(private val screen: AppLockSettingScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val enabled = value as Boolean
        with(screen) {
            binding.layoutFingerprint.isEnabled = enabled
            binding.switchFingerprint.isEnabled = enabled
            if (enabled) {
                // ContextCompat.getColor resolves the color on every API level, so this code needs
                // no version branch.
                binding.txtFingerprint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorTextGrayLight
                    )
                )
            } else {
                binding.txtFingerprint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorHintText
                    )
                )
            }
        }
    }
}
