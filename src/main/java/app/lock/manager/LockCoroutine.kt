/*
 * Locks the given function in the database, then runs the optional callback right away.
 */
package app.lock.manager

import applock.db.ops.AppLockDBFunctions

suspend fun CoreFunctionLocker.lock(functionInfo: FunctionInfo, callback: (() -> Unit)?) {
    AppLockDBFunctions.lock(functionInfo)
    callback?.invoke()
}
