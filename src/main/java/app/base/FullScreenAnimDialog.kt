/*
 * Base for full-screen dialogs with enter and exit animations, styled in onCreate before the
 * dialog is built.
 */
package app.base

import android.os.Bundle
import com.antivirusmaster.oneboostcleaner.R

abstract class FullScreenAnimDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            /* style = */ STYLE_NORMAL,
            /* theme = */ R.style.FullScreenDialogWithAnim
        )
    }

    override fun onPause() {
        super.onPause()
        // Switching to the exit animation on pause makes the window play it as the dialog leaves.
        dialog?.window?.setWindowAnimations(R.style.FullScreenDialogExitAnim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
