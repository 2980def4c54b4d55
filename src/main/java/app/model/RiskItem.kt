/*
 * Pairs an app entity with a mutable risk description, and both fields decide equality and the
 * hash.
 */
package app.model

class RiskItem(val appEntity: AppEntity, var descriptionRiskItem: DescriptionRiskItem) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiskItem) return false

        if (appEntity != other.appEntity) return false
        if (descriptionRiskItem != other.descriptionRiskItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appEntity.hashCode()
        // descriptionRiskItem is var, so replacing it changes the hash of an object already kept
        // in a hash-based collection.
        result = 31 * result + descriptionRiskItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "RiskItem(appEntity=$appEntity, descriptionRiskItem=$descriptionRiskItem)"
    }
}
