/*
 * Waits at least duration milliseconds, rounded up to the next 500 ms poll (1200 gives three
 * polls, 1500 ms), then, only if the given scope is still active, calls a_2.a with the shared
 * preferences, a settings-activity key and false.
 */
package app.memory.viewmodel

import app.imagecache.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun finishActivityTimeout(scope: CoroutineScope, duration: Int) {
    val start = System.currentTimeMillis()
    // Poll every 500 ms until the given duration has elapsed
    while (System.currentTimeMillis() - start < duration) {
        delay(500)
    }

    if (scope.isActive) {
        androidx.core.app.a_2.a(
            PreferencesHolder.sharedPreferences,
            "SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY",
            false
        )
    }
}
