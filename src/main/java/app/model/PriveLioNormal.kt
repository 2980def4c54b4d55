/*
 * Row entry that holds an id and a list of PriveLio media items. isSameItem and equals both
 * require the same id and lists that match element by element.
 */
package app.model

class PriveLioNormal(override var id: Int, val mediaFileList: List<PriveLio>): PriveLio2() {

    /**
     * Comparing the sizes first keeps the indexed loop from running past the end of the other
     * list. Two empty lists match when the ids match.
     */
    override fun isSameItem(other: PriveLio2): Boolean {
        // Same id and the same photos in the same order
        return other is PriveLioNormal && other.id == id && other.mediaFileList.size == mediaFileList.size
                && mediaFileList.indices.all { index ->
            other.mediaFileList[index] == mediaFileList[index]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriveLioNormal) return false

        if (id != other.id) return false
        // List equality checks the sizes and then each element in order, so it agrees with
        // isSameItem.
        if (mediaFileList != other.mediaFileList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + mediaFileList.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriveLioNormal(id=$id, mediaFileList=$mediaFileList)"
    }
}
