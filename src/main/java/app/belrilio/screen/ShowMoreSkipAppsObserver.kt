/*
 * Formats the skipped-app count into the show-more subtitle. It uses skip_app for counts 0 and 1
 * and skip_apps for any other count, and disables the subtitle only at 0.
 */
package app.belrilio.screen

import androidx.lifecycle.Observer
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.screens.BelriLioShowMoreScreen

internal class ShowMoreSkipAppsObserver<T>(private val screen: BelriLioShowMoreScreen): Observer<T> {
    override fun onChanged(value: T) {
        // Negative counts fall into the else branch and get the plural skip_apps text with the
        // subtitle enabled.
        when (val count = (value as Number).toInt()) {
            0 -> {
                screen.binding.subtitleText.run {
                    isEnabled = false
                    // Example: a count of 0 formats skip_app with 0 and leaves the subtitle
                    // disabled.
                    text = String.format(screen.getString(R.string.skip_app), count)
                }
            }
            1 -> {
                screen.binding.subtitleText.run {
                    isEnabled = true
                    text = String.format(screen.getString(R.string.skip_app), count)
                }
            }
            else -> {
                screen.binding.subtitleText.run {
                    isEnabled = true
                    text = String.format(screen.getString(R.string.skip_apps), count)
                }
            }
        }
    }
}
