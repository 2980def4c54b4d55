/*
 * Holds a schedule entry with an id, an hour, a minute and an enabled flag. The hour, minute and
 * flag can change in place, and all four fields decide equality.
 */
package app.model

class ScheduleItem(val id: Int, var hour: Int, var minute: Int, var enable: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleItem) return false

        if (id != other.id) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (enable != other.enable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + hour
        result = 31 * result + minute
        // Example: id 1 at 7:30, enabled, gives ((1*31+7)*31+30)*31+1 = 37449.
        result = 31 * result + (if (enable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ScheduleItem(id=$id, hour=$hour, minute=$minute, enable=$enable)"
    }
}
