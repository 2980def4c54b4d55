/*
 * Shows a byte count split over two views: the scaled number in titleText and its unit in
 * subtitleText.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import app.tallalia.model.ScoredLabel
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

@Suppress("MemberVisibilityCanBePrivate")
class SizeTextObserver(
    private val screen: TallaLiaResultScreen
) : Observer<Long> {

    override fun onChanged(t: Long) {
        // The count passes through Float before returning to Long, so large values keep only float
        // precision.
        val size = t.toFloat().toLong()
        var label = " B"
        // Scale the byte count to the largest unit that stays above 1
        val result = if (size == -1L) {
            ScoredLabel(-1.0f, " B")
        } else {
            var value = size.toFloat()
            val kilobytes = size / 1000.0f
            if (kilobytes > 1.0) {
                label = " KB"
                value = kilobytes
            }
            val megabytes = kilobytes / 1000.0f
            if (megabytes > 1.0) {
                label = " MB"
                value = megabytes
            }
            val gigabytes = megabytes / 1000.0f
            if (gigabytes > 1.0) {
                label = " GB"
                value = gigabytes
            }
            ScoredLabel(value, label)
        }
        screen.binding!!.titleText.text = screen.sizeFormat.format(result.value)
        screen.binding!!.subtitleText.text = result.label
    }
}
