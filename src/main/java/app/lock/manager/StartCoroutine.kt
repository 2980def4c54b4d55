/*
 * Starting CoreAppLocker only calls its init, the same body as setLockEnable.
 */
package app.lock.manager

suspend fun CoreAppLocker.start() {
    init()
}
