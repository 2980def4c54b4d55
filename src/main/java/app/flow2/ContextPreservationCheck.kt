/*
 * Fold step over an emission's coroutine context. It counts elements that match the collector's
 * context and throws IllegalStateException when the emission comes from a coroutine other than the
 * collector's.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

class ContextPreservationCheck(collector: SafeCollector<*>) : Function2<Int, CoroutineContext.Element, Int> {

    private val collector = collector

    override fun invoke(acc: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorElement = collector.collectContext[key]
        if (key === Job) {
            val collectorJob = collectorElement as Job?
            // Climb through scope coroutines until the collector's job or another job is reached
            var emissionParentJob: Job? = element as Job
            while (true) {
                val job = emissionParentJob
                // The climb stops at null, at the collector's job, or at the first job that is not
                // a ScopeCoroutine. For example, emission job B, a scope coroutine whose parent is
                // collector job A, climbs from B to A and passes.
                if (job == null || job === collectorJob || job !is ScopeCoroutine<*>) break
                emissionParentJob = job.parent
            }
            if (emissionParentJob !== collectorJob) {
                error("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $emissionParentJob, expected child of $collectorJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            }
            // A missing collector job adds nothing to the count.
            return if (collectorJob == null) acc else acc + 1
        }
        // Any other differing element returns Int.MIN_VALUE, which drives the running count
        // negative.
        return if (element !== collectorElement) Int.MIN_VALUE else acc + 1
    }
}
