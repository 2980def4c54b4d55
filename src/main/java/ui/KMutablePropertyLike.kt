package ui

/**
 * The setter takes the receiver and the new value and returns Unit.
 */
interface KMutablePropertyLike<T, V> : KPropertyLike<T, V>, KPropertyBaseLike<V> {
    /** The setter of this property. */
    val setter: Setter<T, V>

    /** Represents the setter of a [KMutablePropertyLike]. */
    interface Setter<T, V> : KUnitFunctionLike<V>, Function2<T, V, Unit>
}
