@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow2

import app.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.ensureActive

/**
 * The collector AbstractFlow hands to a flow's block: each emission must come from the collecting
 * coroutine's own context, and none may follow one the downstream collector threw from.
 */
class SafeCollector<T>(@JvmField val collector: FlowCollector<T>, @JvmField val collectContext: CoroutineContext) :
    FlowCollector<T>, ContinuationImpl(EmptyContinuation, EmptyCoroutineContext) {

    @JvmField
    val collectContextSize = collectContext.fold(0) { count, _ -> count + 1 }

    private var lastEmissionContext: CoroutineContext? = null
    private var completion_: Continuation<Unit>? = null

    override val context: CoroutineContext
        get() = lastEmissionContext ?: EmptyCoroutineContext

    override fun invokeSuspend(result: Result<Any?>): Any {
        result.exceptionOrNull()?.let { lastEmissionContext = ExceptionCoroutineContext(it, context) }
        @Suppress("UNCHECKED_CAST")
        completion_?.resumeWith(result as Result<Unit>)
        return COROUTINE_SUSPENDED
    }

    public override fun releaseIntercepted() {
        super.releaseIntercepted()
    }

    override suspend fun emit(value: T) = suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        try {
            emit(uCont, value)
        } catch (e: Throwable) {
            lastEmissionContext = ExceptionCoroutineContext(e, uCont.context)
            throw e
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun emit(uCont: Continuation<Unit>, value: T): Any? {
        val currentContext = uCont.context
        currentContext.ensureActive()
        val previousContext = lastEmissionContext
        if (previousContext !== currentContext) {
            if (previousContext is ExceptionCoroutineContext) {
                error("Flow exception transparency is violated: a previous 'emit' threw ${previousContext.cause}, " +
                        "but then '$value' was emitted; use 'Flow.catch' instead")
            }
            if (currentContext.fold(0, ContextPreservationCheck(this)) != collectContextSize) {
                error("Flow invariant is violated:\n\t\tFlow was collected in $collectContext,\n" +
                        "\t\tbut emission happened in $currentContext.\n\t\tPlease refer to 'flow' documentation or use 'flowOn' instead")
            }
            lastEmissionContext = currentContext
        }
        completion_ = uCont
        val result = emitFunction(collector as FlowCollector<Any?>, value, this as Continuation<Unit>)
        if (result != COROUTINE_SUSPENDED) completion_ = null
        return result
    }
}
