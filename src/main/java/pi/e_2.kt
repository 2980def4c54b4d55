package pi

/**
 * Builds arrays from collections whose size may change while they are being iterated.
 */
object e_2 {
    /**
     * Shared empty array, so every empty result is this same instance.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun a(c: Collection<*>): Array<Any?> {
        val size = c.size
        // A reported size of zero returns the shared empty array without iterating.
        if (size == 0) return a
        val it = c.iterator()
        if (!it.hasNext()) return a
        // the collection may change while it is iterated, so the array grows or shrinks to fit
        var r = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                // check if we've reached the end of the list with no more data added concurrently
                if (!it.hasNext()) return r
                // if there are more items, increase capacity of our array and continue
                var cap = ((i * 3) + 1).ushr(1)
                if (cap <= i) {
                    // growth overflowed: fail at the limit, else use the largest size
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    cap = Int.MAX_VALUE - 2
                }
                r = r.copyOf(cap)
            } else if (!it.hasNext()) {
                // Fewer elements than reported: trim to the count actually read.
                return r.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(c: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = c.size
        if (size == 0) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        val it = c.iterator()
        if (!it.hasNext()) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        // A new array keeps the element type of a, so callers get their own array type back.
        var r = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                if (!it.hasNext()) {
                    return r
                }
                var cap = ((i * 3) + 1).ushr(1)
                if (cap <= i) {
                    // growth overflowed: fail at the limit, else use the largest size
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    cap = Int.MAX_VALUE - 2
                }
                // copy to the new array which will have size "cap"
                r = r.copyOf(cap)
            } else if (!it.hasNext()) {
                // When the result fits in a, the slot after the last element is set to null,
                // marking the end.
                if (r === a) {
                    r[i] = null
                } else {
                    r = r.copyOf(i)
                }
                return r
            }
        }
    }
}
