/*
 * Carries the resolve-done screen's navigation arguments and rebuilds them from a Bundle, where
 * "type" is required and "description" is optional.
 */
package app.suggestion.observers

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResolveDoneScreenArgs(
    val type: Int,
    val description: String
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResolveDoneScreenArgs {
            bundle.setClassLoader(ResolveDoneScreenArgs::class.java.classLoader)
            val __type: Int
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                // An Int argument has no fallback here, so a bundle without "type" is rejected.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __description: String
            __description = if (bundle.containsKey("description")) {
                // A present key that holds null is still rejected; only an absent key gives the
                // empty-string default.
                bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ResolveDoneScreenArgs(__type, __description)
        }
    }
}
