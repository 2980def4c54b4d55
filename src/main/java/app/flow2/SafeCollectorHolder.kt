package app.flow2

import app.flow.FlowCollector
import kotlin.coroutines.Continuation

/*
 * Reference to FlowCollector.emit, callable as a plain three-argument function.
 */
@Suppress("UNCHECKED_CAST")
val emitFunction =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
