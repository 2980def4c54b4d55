/*
 * Returns a coroutine block whose only step is calling refresh.
 */
package app.bigfile

import kotlinx.coroutines.CoroutineScope

fun ListBigFileViewModel.reloadCoroutine(): suspend CoroutineScope.() -> Unit = {
    refresh()
}
