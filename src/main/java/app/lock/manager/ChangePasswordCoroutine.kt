/*
 * Relocks the pending function, notifies the main activity, and stores its callback so
 * onAppLockUiStateChanged can run it later.
 */
package app.lock.manager

import applock.db.ops.AppLockDBFunctions

suspend fun CoreFunctionLocker.changePassword(pending: CoreFunctionLocker.PendingFunction) {
    AppLockDBFunctions.lock(pending.functionInfo)
    AppLockNavigator.notifyMainActivity()
    pendingCallback = pending.callback
}
