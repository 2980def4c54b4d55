/*
 * Pairs an app entity with a name, and treats two items as equal when both fields match.
 */
package app.model

class VirusItem(val appEntity: AppEntity, val name: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VirusItem) return false

        if (appEntity != other.appEntity) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appEntity.hashCode()
        // Mixes the name into the entity's hash with factor 31, using the same two fields that
        // equals checks.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "VirusItem(appEntity=$appEntity, name=$name)"
    }
}
