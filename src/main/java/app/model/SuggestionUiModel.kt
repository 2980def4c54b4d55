/*
 * Describes one suggestion for display: a class id and name, an action name and description, an
 * icon resource id, and a timeUsed value that may be null and can change later.
 */
package app.model

class SuggestionUiModel(
    val classId: Int,
    val className: String,
    val actionName: String,
    val actionDes: String,
    var timeUsed: Long? ,
    val iconRes:Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestionUiModel) return false

        if (classId != other.classId) return false
        if (className != other.className) return false
        if (actionName != other.actionName) return false
        if (actionDes != other.actionDes) return false
        // Two null timeUsed values compare equal, while null against a number compares unequal.
        if (timeUsed != other.timeUsed) return false
        if (iconRes != other.iconRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = classId
        result = 31 * result + className.hashCode()
        result = 31 * result + actionName.hashCode()
        result = 31 * result + actionDes.hashCode()
        // A null timeUsed adds 0 at this step, so the hash stays defined when no time is set.
        result = 31 * result + (timeUsed?.hashCode() ?: 0)
        // iconRes is an Int, so it enters the sum directly, as classId does at the start.
        result = 31 * result + iconRes
        return result
    }

    override fun toString(): String {
        return "SuggestionUiModel(classId=$classId, className=$className, actionName=$actionName, actionDes=$actionDes, timeUsed=$timeUsed, iconRes=$iconRes)"
    }
}
