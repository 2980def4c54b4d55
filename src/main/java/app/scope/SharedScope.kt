/*
 * Coroutine scope on the main dispatcher whose coroutines are all children of one job, so
 * cancelling job cancels them all. The instance field is a single shared scope, and empty is
 * always null.
 */
package app.scope

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SharedScope: CoroutineScope {

    companion object {
        val instance = SharedScope()
        val empty: SharedScope? = null
    }

    val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
}
