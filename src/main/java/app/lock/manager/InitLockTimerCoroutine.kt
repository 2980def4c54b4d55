/*
 * Callable wrapper that starts monitoring; syncObserver launches it whenever a source changes.
 */
package app.lock.manager

class InitLockTimerCoroutine {
    suspend operator fun invoke() {
        CoreAppLocker.startMonitoring()
    }

}
