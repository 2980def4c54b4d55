/*
 * Maps ignore-table entities to their package names for MemoryManagerImpl's ignore-list LiveData.
 */
package pelnonex

import androidx.arch.core.util.Function
import app.database.MemoryBoostIgnoreEntity

/**
 * Keeps input order.
 */
class PackageNameMapper : Function<List<MemoryBoostIgnoreEntity>, List<String>> {
    override fun apply(input: List<MemoryBoostIgnoreEntity>): List<String> {
        return input.map { it.packageName }.toMutableList()
    }
}
