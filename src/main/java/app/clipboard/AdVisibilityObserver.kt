/*
 * Shows either the clipboard manager screen's header or its main layout, depending on an observed
 * boolean. When the value is false, it also loads a native ad into the screen's frame layout.
 */
package app.clipboard

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.clipboardmanager.screens.ClipboardManagerScreen
import ads.interstitial.ContainerAdListener
import ads.mediation2.NativeAdLoader

class AdVisibilityObserver(
    private val screen: ClipboardManagerScreen
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            screen.binding!!.headerLayout.visibility = View.VISIBLE
            screen.binding!!.rootLayout.visibility = View.INVISIBLE

        } else {
            screen.binding!!.headerLayout.visibility = View.INVISIBLE
            screen.binding!!.rootLayout.visibility = View.VISIBLE

            val container = screen.binding!!.frameLayout
            // The ad is loaded each time false arrives, so repeated false values start repeated
            // loads into the same container.
            NativeAdLoader.load(
                container.context,
                "00000000-0000-0000-0000-000000000000",
                ContainerAdListener(container)
            )
        }
    }
}
