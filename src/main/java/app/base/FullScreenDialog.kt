/*
 * Base for dialog fragments in the full-screen style, set in onCreate so it applies before the
 * dialog is built.
 */
package app.base

import android.os.Bundle
import com.antivirusmaster.oneboostcleaner.R

abstract class FullScreenDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
