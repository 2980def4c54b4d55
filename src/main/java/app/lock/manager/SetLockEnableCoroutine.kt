/*
 * Enabling the lock only calls init on CoreAppLocker; nothing else changes here.
 */
package app.lock.manager

suspend fun CoreAppLocker.setLockEnable() {
    init()
}
