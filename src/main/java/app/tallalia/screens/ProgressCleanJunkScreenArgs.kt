/*
 * Holds the cleaned size passed to the junk-clean progress screen. fromBundle reads it from the
 * "total_file_size_clean" key and uses 0 when the key is absent.
 */
package app.tallalia.screens

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProgressCleanJunkScreenArgs(
    val totalFileSizeClean: Long = 0L
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProgressCleanJunkScreenArgs {
            bundle.classLoader = ProgressCleanJunkScreenArgs::class.java.classLoader
            return ProgressCleanJunkScreenArgs(
                if (bundle.containsKey("total_file_size_clean")) bundle.getLong(
                    "total_file_size_clean"
                ) else 0L
            )
        }
    }
}
