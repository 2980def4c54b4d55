/*
 * Receiving side of a flow: emit suspends while one value is handled.
 */
package app.flow

public interface FlowCollector<T : Any?> {
    public suspend fun emit(value: T)
}
