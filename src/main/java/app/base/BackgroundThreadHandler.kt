/*
 * Runs suspend blocks fire-and-forget on one process-wide IO scope, whose SupervisorJob stops a
 * failing block from cancelling the others.
 */
package app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object BackgroundThreadHandler {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob()) // Dedicated coroutine scope

    fun runInBackground(block: suspend () -> Unit) {
        scope.launch {
            block()
        }
    }
}
