package app.appmanager.screens

import androidx.lifecycle.Observer
import app.ads.AppUtils
import app.base.FileSize
import app.manager.viewmodels.AppListSummary
import java.util.Locale

class SizeLabelObserver<T : Any>(private val screen: AppListScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val summary = value as AppListSummary

        // The format string is picked by the unit formatFileSize returns.
        val appsSize = AppUtils.formatFileSize(summary.totalVolume)

        with(screen.binding!!.appsSummary) {
            // Locale.ENGLISH keeps "." as the decimal separator on every device. %d takes
            // totalApps and %.2f takes the size value, in that order.
            text = String.format(
                Locale.ENGLISH,
                when (appsSize.unit) {
                    FileSize.Unit.BYTE -> "%d Apps(%.2f KB)"
                    FileSize.Unit.KB -> "%d Apps(%.2f MB)"
                    FileSize.Unit.MB -> "%d Apps(%.2f GB)"
                    FileSize.Unit.GB -> "%d Apps(%.2f MB)"
                },
                summary.totalApps,
                appsSize.value
            )
        }
    }
}
