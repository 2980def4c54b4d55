/*
 * Flow backed by a suspending block, which AbstractFlow.collect runs with a safe collector.
 */
package app.flow

public class SimpleFlow<T : Any?>(public val block: suspend (FlowCollector<in T>) -> Unit) : AbstractFlow<T>()
