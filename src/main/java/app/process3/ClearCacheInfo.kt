/*
 * Carries one package's cache-clearing status through CoreProcessManager.clearCacheLiveData, where
 * the wait in clearCache matches it by package name.
 */
package app.process3

import com.example.processmanager.CacheStatus

class ClearCacheInfo(
    val pkgName: String,
    var cacheStatus: CacheStatus,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearCacheInfo) return false
        if (pkgName != other.pkgName) return false
        return cacheStatus == other.cacheStatus
    }

    /**
     * The hash depends on the mutable status, so changing it after the instance is used as a hash
     * key makes that entry unfindable.
     */
    override fun hashCode(): Int {
        var result = pkgName.hashCode()
        result = 31 * result + cacheStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClearCacheInfo(pkgName=$pkgName, cacheStatus=$cacheStatus)"
    }
}
