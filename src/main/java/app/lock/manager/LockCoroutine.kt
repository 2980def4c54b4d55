package app.lock.manager

import applock.db.ops.AppLockDbFunctions

/**
 * The callback runs right after locking; a null callback is skipped.
 */
suspend fun CoreFunctionLocker.lock(functionInfo: FunctionInfo, callback: (() -> Unit)?) {
    AppLockDbFunctions.lockItem(functionInfo)
    callback?.invoke()
}
