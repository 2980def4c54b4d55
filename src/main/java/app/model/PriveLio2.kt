/*
 * Open base for list entries; by default two entries count as the same item when their ids match.
 */
package app.model

open class PriveLio2(open var id: Int = 0){
    open fun isSameItem(other: PriveLio2): Boolean {
        return id == other.id
    }
}
