/*
 * Runs the stored pending callback once, then clears it and the pending function.
 */
package app.lock.manager

fun onAppLockUiStateChanged() {
    CoreFunctionLocker.pendingCallback?.invoke()
    CoreFunctionLocker.pendingCallback = null
    CoreFunctionLocker.pendingFunction = null
}
