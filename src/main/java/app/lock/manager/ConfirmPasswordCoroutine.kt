package app.lock.manager

import applock.db.ops.AppLockDbFunctions

/**
 * Stores the callback for onAppLockUiStateChanged to run instead of calling it here.
 */
suspend fun CoreFunctionLocker.confirmPassword(pending: CoreFunctionLocker.PendingFunction) {
    AppLockDbFunctions.lockItem(pending.functionInfo)
    AppLockNavigator.notifyMainActivity()
    pendingCallback = pending.callback
}
