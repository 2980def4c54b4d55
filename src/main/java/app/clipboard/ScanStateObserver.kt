/*
 * Reflects the observed scan status on the clipboard manager screen. While scanning, it shows
 * closeImage and starts the loading animation. When the scan is done, it hides the image and stops
 * the animation.
 */
package app.clipboard

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.ScanStatus
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen

class ScanStateObserver(
    private val screen: ClipboardManagerScreen
) : Observer<ScanStatus> {

    override fun onChanged(value: ScanStatus) {
        // Statuses other than SCANNING and DONE leave the view as it is.
        when(value){
            ScanStatus.SCANNING -> {
                screen.binding!!.closeImage.visibility = View.VISIBLE
                // The safe call skips start when the screen has no loadingAnimation.
                screen.loadingAnimation?.start()
            }
            ScanStatus.DONE -> {
                screen.binding!!.closeImage.visibility = View.INVISIBLE
                screen.loadingAnimation?.stop()
            }
            else -> Unit
        }
    }
}
