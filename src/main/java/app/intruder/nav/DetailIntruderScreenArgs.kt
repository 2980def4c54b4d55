/*
 * Turns a navigation argument Bundle into a typed itemPosition, and throws
 * IllegalArgumentException when the required key is absent.
 */
package app.intruder.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailIntruderScreenArgs(val itemPosition: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailIntruderScreenArgs {
            bundle.classLoader = DetailIntruderScreenArgs::class.java.classLoader
            val __itemPosition: Int
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // like a real first position.
            if (bundle.containsKey("itemPosition")) {
                __itemPosition = bundle.getInt("itemPosition")
            } else {
                throw IllegalArgumentException("Required argument \"itemPosition\" is missing and does not have an android:defaultValue")
            }
            return DetailIntruderScreenArgs(__itemPosition)
        }
    }
}
