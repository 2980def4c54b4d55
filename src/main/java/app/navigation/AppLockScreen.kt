/*
 * An enum whose only constant is APP_LOCK_MANAGER_SCREEN; no behaviour is attached to it here.
 */
package app.navigation

enum class AppLockScreen {
    APP_LOCK_MANAGER_SCREEN
}
