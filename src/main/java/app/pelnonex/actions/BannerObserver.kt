/*
 * Each true value runs the overlay permission check with the screen's overlayRequest, which must
 * be set by then. False does nothing.
 */
package app.pelnonex.actions

import androidx.lifecycle.Observer
import app.permission.OverlayPermissionRequest
import com.example.antivirus.applock.clean.functions.pelnonex.screens.PelnoNexResultScreen

class BannerObserver<T>(val screen: PelnoNexResultScreen): Observer<T> {
    override fun onChanged(it: T?) {
        if (it as Boolean) {
            OverlayPermissionRequest.OverlayPermissionHelper.checkOverlayOnResume(
                screen.overlayRequest!!
            )
        }
    }
}
