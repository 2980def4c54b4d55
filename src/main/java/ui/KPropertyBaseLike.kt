package ui

/**
 * A property whose value is of type V.
 */
interface KPropertyBaseLike<out V> : KCallableLike<V> {
    /** Represents the getter of a property. */
    interface Getter<out V>
}
