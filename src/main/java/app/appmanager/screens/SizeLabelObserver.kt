/*
 * Writes the app count and the formatted total size from a ListAppSummary into the summary label.
 */
package app.appmanager.screens

import androidx.lifecycle.Observer
import app.ads.formatFileSize
import app.base.FileSize
import app.manager.viewmodels.ListAppSummary
import java.util.Locale

class SizeLabelObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val summary = value as ListAppSummary

        val appsSize = formatFileSize(summary.totalVolume)

        with(screen.binding!!.appsSummary) {
            // Locale.ENGLISH keeps a dot as the decimal separator. For example, 12 apps and a
            // formatted value of 1.5 with unit MB give "12 Apps(1.50 MB)".
            text = String.format(
                Locale.ENGLISH,
                when (appsSize.unit) {
                    FileSize.Unit.B -> "%d Apps(%.2f B)"
                    FileSize.Unit.KB -> "%d Apps(%.2f KB)"
                    FileSize.Unit.MB -> "%d Apps(%.2f MB)"
                    FileSize.Unit.GB -> "%d Apps(%.2f GB)"
                },
                summary.totalApps,
                appsSize.value
            )
        }
    }
}
