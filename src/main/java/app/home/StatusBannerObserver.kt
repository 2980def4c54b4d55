/*
 * Redraws the home banner's description, title text, title icon and background colour from each
 * VirusWarningData emission, choosing the look by its scan status. The two suspicious states share
 * the alert icon and yellow, safe uses blue, dangerous uses red with the virus count, and any
 * other status leaves the banner as it was.
 */
package app.home

import androidx.lifecycle.Observer
import app.features.ScanStatus
import app.features.VirusWarningData
import app.imagecache.PreferencesHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.ui.common.BgColor

// Observes alert state to update the status banner
class StatusBannerObserver(private val fragment: HomeFragment) : Observer<VirusWarningData> {
    /**
     * The value is force-unwrapped, so a null emission throws a NullPointerException rather than
     * clearing the banner.
     */
    override fun onChanged(alertState: VirusWarningData?) {
        // EVER_SCANNING and TO_LONG_TIME_NOT_SCAN share this yellow; SAFE and DANGEROUS set their own
        // colours.
        val safeColor = BgColor.YELLOW

        when (alertState!!.type) {
            ScanStatus.EVER_SCANNING -> {
                fragment.homeBinding.descText.text = fragment.getString(R.string.main_take_a_full_scan_now)
                // Only the left drawable is set; 0 means no drawable for the top, right and bottom
                // slots.
                fragment.homeBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.main_alert_icon,
                    0,
                    0,
                    0
                )
                fragment.homeBinding.bgView.setBgColor(safeColor)
                fragment.homeBinding.titleText.setText(R.string.main_suspicious)
            }

            ScanStatus.TO_LONG_TIME_NOT_SCAN -> {
                // Whole days since the time stored under TIME_SCAN_VIRUS; integer division floors,
                // so 3 days 20 hours (331,200,000 ms) over 86,400,000 ms per day shows 3. With no
                // stored time the default 0 makes this count days since the epoch.
                fragment.homeBinding.descText.text = fragment.getString(
                    R.string.last_time_scanning_take_a_full_scan_now,
                    (
                        (System.currentTimeMillis() - PreferencesHolder.preferences.getLong("TIME_SCAN_VIRUS", 0)) / (1000 * 60 * 60 * 24)
                    ).toString()
                )
                fragment.homeBinding.bgView.setBgColor(safeColor)
                fragment.homeBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.main_alert_icon,
                    0,
                    0,
                    0
                )
                fragment.homeBinding.titleText.setText(R.string.main_suspicious)
            }

            ScanStatus.SAFE -> {
                fragment.homeBinding.descText.text = fragment.getString(R.string.your_device_is_safe)
                fragment.homeBinding.bgView.setBgColor(BgColor.BLUE)
                fragment.homeBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.main_ic_safety,
                    0,
                    0,
                    0
                )
                fragment.homeBinding.titleText.setText(R.string.safety)
            }

            ScanStatus.DANGEROUS -> {
                // The virus count is turned into text and filled into the string's placeholder.
                fragment.homeBinding.descText.text = fragment.getString(R.string.number_of_virus_found, alertState.virusCount.toString())
                fragment.homeBinding.bgView.setBgColor(BgColor.RED)
                fragment.homeBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.main_ic_virus,
                    0,
                    0,
                    0
                )
                fragment.homeBinding.titleText.setText(R.string.dangerous)
            }

            else -> {}
        }
    }
}
