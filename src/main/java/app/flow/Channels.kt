/*
 * Forwards each element received from a channel to a collector until the channel closes,
 * rethrowing any close cause. It optionally cancels the channel afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

public suspend fun <T : Any?> emitAllImpl(collector: FlowCollector<in T>, channel: ReceiveChannel<T>, consume: Boolean) {
    if (collector is EmptyFlowCollector) {
        throw NullPointerException()
    }
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            // A normal close carries no exception and ends the loop. A failed close rethrows its
            // cause.
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            collector.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // The failure is recorded so the finally block passes it to cancelConsumed; on a normal
        // end the cause stays null.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
