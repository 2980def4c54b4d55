/*
 * Holds one record of an id, title, content, owning app entity and time, and treats two records as
 * equal when all five fields match.
 */
package app.model

class DraroTorInfo(val id: Long, val title: String, val content: String, val appEntity: AppEntity, val time: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraroTorInfo) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (appEntity != other.appEntity) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five fields in the order equals checks them, multiplying by 31 at each step,
        // so equal records always get the same hash.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + appEntity.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "DraroTorInfo(id=$id, title=$title, content=$content, appEntity=$appEntity, time=$time)"
    }
}
