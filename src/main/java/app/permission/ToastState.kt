/*
 * Process-wide holder of the last guide toast, which the guide helpers cancel before showing
 * another.
 */
package app.permission

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

object ToastState {
    var toast: Toast? = null
    var visible = false
    var job: Job? = null
    val scope: CoroutineScope = MainScope()
}
