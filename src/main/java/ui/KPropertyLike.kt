/*
 * Models a property read from a receiver T that can also be called like a Function1 returning V.
 */
package ui

interface KPropertyLike<T, V> : KPropertyBaseLike<V>, Function1<T, V> {

    fun get(receiver: T): V

    fun getDelegate(receiver: T): Any?

    val getter: Getter<T, V>

    interface Getter<T, V> : KPropertyBaseLike.Getter<V>, Function1<T, V>

}
