/*
 * Callable wrapper that, like InitLockTimerCoroutine, runs CoreAppLocker.startMonitoring when
 * invoked.
 */
package app.lock.manager

class InitPackageLockCoroutine {
    suspend operator fun invoke() {
        CoreAppLocker.startMonitoring()
    }
}
