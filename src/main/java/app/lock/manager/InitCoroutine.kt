/*
 * Subscribes CoreFunctionLocker's four observers to AppLockNavigator's streams with
 * observeForever, which keeps them until someone removes them.
 */
package app.lock.manager

fun CoreFunctionLocker.init() {
    AppLockNavigator.unlockEvents.observeForever(confirmAppLockPasswordObserver)
    AppLockNavigator.lockEvents.observeForever(changePasswordObserver)
    AppLockNavigator.screenState.observeForever(appLockUIStateObserver)
    AppLockNavigator.loginEvents.observeForever(functionStateObserver)
}
