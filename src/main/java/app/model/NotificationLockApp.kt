/*
 * Pairs an app entity with a mutable locked flag, and both fields decide equality.
 */
package app.model

class NotificationLockApp(val appEntity: AppEntity, var locked:Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationLockApp) return false

        if (appEntity != other.appEntity) return false
        if (locked != other.locked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appEntity.hashCode()
        // The flag counts as 1 or 0. Because locked is var, flipping it changes the hash of an
        // object already stored in a hash set or used as a map key.
        result = 31 * result + (if (locked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationLockApp(appEntity=$appEntity, locked=$locked)"
    }
}
