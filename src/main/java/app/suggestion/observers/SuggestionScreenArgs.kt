/*
 * Holds the suggestion screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * needs the "type" key and throws IllegalArgumentException without it, while "description" is
 * optional and defaults to empty.
 */
package app.suggestion.observers

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuggestionScreenArgs(
    val type: Int,
    val description: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestionScreenArgs {
            // The Bundle's class loader is set before any value is read from it.
            bundle.classLoader = SuggestionScreenArgs::class.java.classLoader
            val type = if (bundle.containsKey("type")) {
                bundle.getInt("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // An absent key falls back to empty, but a present key holding null throws
            // IllegalArgumentException.
            val description = if (bundle.containsKey("description")) {
                bundle.getString("description")
                    ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SuggestionScreenArgs(type, description)
        }
    }
}
