/*
 * Pairs an app entity with an image file and a time, and treats two items as equal when all three
 * fields match.
 */
package app.model

class IntruderItem(val appEntity: AppEntity, val imageFile: ImageFile, val time: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntruderItem) return false

        if (appEntity != other.appEntity) return false
        if (imageFile != other.imageFile) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, in the same order, with factor 31 at
        // each step.
        var result = appEntity.hashCode()
        result = 31 * result + imageFile.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntruderItem(appEntity=$appEntity, imageFile=$imageFile, time=$time)"
    }
}
