/*
 * Collector that accepts any value but throws NullPointerException on every emit.
 */
package app.flow

internal class EmptyFlowCollector : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
