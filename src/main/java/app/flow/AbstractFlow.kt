/*
 * Base flow whose collect wraps the given collector in a SafeCollector tied to the caller's
 * coroutine context. It runs the block with that collector and releases it in finally, even when
 * the block fails.
 */
package app.flow

import app.flow2.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T : Any?> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<in T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // runs the flow's block against the safe collector
            (this as SimpleFlow<T>).block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
