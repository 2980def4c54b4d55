/*
 * Sets the clean button's label from a byte count. A positive count gets its size appended in
 * decimal units, while zero or less shows the bare label.
 */
package app.tallalia.screens

import androidx.lifecycle.Observer
import app.tallalia.model.ScoredLabel
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class CleanButtonTextObserver(private val screen: TallaLiaResultScreen) : Observer<Long> {

    override fun onChanged(t: Long) {
        if (t > 0) {
            var label = " B"
            // Scale the byte count to the largest unit that stays above 1
            val result = if (t == -1L) {
                ScoredLabel(-1.0f, " B")
            } else {
                var value = t.toFloat()
                // Units step by 1000, and each level is used only when strictly above 1. For
                // example, 1,500,000 gives 1500 KB, then 1.5 MB, then 0.0015 GB, so 1.5 MB is
                // shown; exactly 1000 stays 1000 B.
                val kilobytes = t / 1000.0f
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

            // The text reads as the clean string followed by the formatted size and unit in
            // parentheses.
            screen.binding!!.actionText.text = screen.resources.getString(
                R.string.junk_cleaner_txt_clean
            ) + " ( " + screen.sizeFormat.format(result.value) + result.label + " )"
        } else {
            screen.binding!!.actionText.text = screen.resources.getString(
                R.string.junk_cleaner_txt_clean
            )
        }
    }
}
