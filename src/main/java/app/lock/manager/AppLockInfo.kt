/*
 * Pairs an app's info with whether it is currently locked.
 */
package app.lock.manager

data class AppLockInfo(val appInfo: AppInfo, var locked: Boolean)
