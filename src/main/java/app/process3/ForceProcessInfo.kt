/*
 * Carries one package's force-stop step through CoreProcessManager.forceKillLiveData, where
 * killApp's wait matches it by package name and step.
 */
package app.process3

import com.example.processmanager.ForceStopStep

class ForceProcessInfo(
    val pkgName: String,
    var status: ForceStopStep,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForceProcessInfo) return false
        if (pkgName != other.pkgName) return false
        return status == other.status
    }

    /**
     * Both fields feed the hash, and status is mutable, so changing it on an instance held as a
     * hash key hides that entry.
     */
    override fun hashCode(): Int {
        var result = pkgName.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForceProcessInfo(pkgName=$pkgName, status=$status)"
    }
}
