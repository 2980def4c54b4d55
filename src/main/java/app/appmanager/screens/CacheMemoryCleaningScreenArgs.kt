/*
 * Holds one navigation argument, a total size read from a Bundle under the key
 * total_file_size_clean.
 */
package app.appmanager.screens

import android.os.Bundle
import androidx.navigation.NavArgs

data class CacheMemoryCleaningScreenArgs(
    val totalFileSizeClean: Long = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CacheMemoryCleaningScreenArgs {
            bundle.classLoader = CacheMemoryCleaningScreenArgs::class.java.classLoader
            return CacheMemoryCleaningScreenArgs(
                if (bundle.containsKey("total_file_size_clean")) {
                    bundle.getLong("total_file_size_clean")
                } else 0L
            )
        }
    }
}
