package pelnonex

import androidx.arch.core.util.Function
import app.database.MemoryBoostIgnoreEntity

/**
 * Keeps input order; null package names pass through unchanged.
 */
class PackageNameMapper : Function<List<MemoryBoostIgnoreEntity>, MutableList<String?>> {
    override fun apply(input: List<MemoryBoostIgnoreEntity>): MutableList<String?> {
        return input.map { it.packageName }.toMutableList()
    }
}
