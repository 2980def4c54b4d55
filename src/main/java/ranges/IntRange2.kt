/*
 * A closed Int range with step 1, built on IntProgression. Its first and last values back start,
 * endInclusive, containment and emptiness. Every empty range is equal to every other and hashes to
 * -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

class IntRange2(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is IntRange2 && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * A non-empty range such as 2..5 hashes to 31*2+5 = 67.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}
