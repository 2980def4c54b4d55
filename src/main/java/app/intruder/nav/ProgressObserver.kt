/*
 * For true, starts the manager screen's loading animation and shows its image. For false, stops
 * the animation and hides the image.
 */
package app.intruder.nav

import android.view.View
import androidx.lifecycle.Observer
import com.example.antivirus.applock.clean.functions.applock.screens.AppLockManagerScreen

class ProgressObserver<T>(private val screen: AppLockManagerScreen) : Observer<T> {
    override fun onChanged(value: T) {
        val status = value as Boolean
        if (status) {
            with(screen) {
                loadingAnimation?.start()
                binding!!.imgLoading.visibility = View.VISIBLE

            }
        } else {
            with(screen) {
                loadingAnimation?.stop()
                // INVISIBLE keeps the image's space in the layout, so hiding it does not shift
                // other views.
                binding!!.imgLoading.visibility = View.INVISIBLE

            }
        }

    }
}
