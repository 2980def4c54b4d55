package app.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes the permission state once a second while the scope is active
suspend fun CoroutineScope.startCheckingPermission() {
    // The first refresh comes after one second, not immediately. Cancellation ends the loop inside
    // delay.
    while (isActive) {
        delay(1000)
        AppStateHolder.refreshPermissions()
    }
}
