/*
 * Pairs an app with whether it should be locked and whether it currently is.
 */
package app.model

data class AppLockItem(
    val appEntity: AppEntity,
    val shouldLock: Boolean,
    val locked: Boolean
)
