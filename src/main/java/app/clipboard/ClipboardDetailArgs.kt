/*
 * Navigation arguments for the clipboard detail screen, carrying one required item id read back
 * from a Bundle.
 */
package app.clipboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClipboardDetailArgs(
    val clipboardId: Int
) : NavArgs {

    override fun toString(): String = "ClipboardDetailScreenArgs(clipboardId=$clipboardId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClipboardDetailArgs {
            bundle.classLoader = ClipboardDetailArgs::class.java.classLoader
            // The key is checked first because Bundle.getInt returns 0 for a missing key. Without
            // the check, a missing id would be indistinguishable from id 0.
            if (bundle.containsKey("clipboardId")) {
                val clipboardId: Int = bundle.getInt("clipboardId")
                return ClipboardDetailArgs(clipboardId)
            } else {
                throw IllegalArgumentException("Required argument \"clipboardId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
