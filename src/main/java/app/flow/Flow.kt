/*
 * Stream contract: collect suspends while values are pushed into the given collector.
 */
package app.flow

public interface Flow<T : Any?> {
    public suspend fun collect(collector: FlowCollector<in T>)
}
