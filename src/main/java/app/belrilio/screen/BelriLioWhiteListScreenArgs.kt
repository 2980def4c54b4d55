/*
 * Rebuilds the white-list screen's arguments from a navigation Bundle, reading "action_bar_color"
 * and using 0 when the key is absent, the same as the constructor default.
 */
package app.belrilio.screen

import android.os.Bundle
import androidx.navigation.NavArgs

data class BelriLioWhiteListScreenArgs(
    val actionBarColor: Int = 0,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : BelriLioWhiteListScreenArgs {
            bundle.classLoader = BelriLioWhiteListScreenArgs::class.java.classLoader
            return BelriLioWhiteListScreenArgs(if(bundle.containsKey("action_bar_color")) bundle.getInt("action_bar_color") else 0)
        }
    }
}
