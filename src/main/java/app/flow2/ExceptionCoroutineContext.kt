/*
 * Coroutine context that carries a Throwable and delegates every context operation to another
 * context.
 */
package app.flow2

import kotlin.coroutines.CoroutineContext

internal class ExceptionCoroutineContext(@JvmField val cause: Throwable, @JvmField val delegate: CoroutineContext) : CoroutineContext by delegate
