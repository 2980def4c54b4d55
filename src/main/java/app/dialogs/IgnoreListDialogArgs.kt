/*
 * Navigation arguments for the ignore list dialog, carrying one required action bar colour that is
 * read back from a Bundle.
 */
package app.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class IgnoreListDialogArgs(
    val actionBarColor: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IgnoreListDialogArgs {
            bundle.classLoader = IgnoreListDialogArgs::class.java.classLoader
            val __actionBarColor : Int
            // A missing key throws IllegalArgumentException instead of falling back to getInt's
            // default of 0.
            if (bundle.containsKey("action_bar_color")) {
                __actionBarColor = bundle.getInt("action_bar_color")
            } else {
                throw IllegalArgumentException("Required argument \"action_bar_color\" is missing and does not have an android:defaultValue")
            }
            return IgnoreListDialogArgs(__actionBarColor)
        }
    }
}
