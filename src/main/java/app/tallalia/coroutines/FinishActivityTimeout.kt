/*
 * Waits at least timeoutMillis, checking the wall clock every 500 ms, then sets the
 * close-setting-activity preference flag to false unless the scope was cancelled.
 */
package app.tallalia.coroutines

import androidx.core.content.edit
import app.imagecache.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.finishActivityTimeout(timeoutMillis: Int) {
    val startTime = System.currentTimeMillis()
    // The wait rounds up to the next 500 ms step, so 1200 gives about 1500 ms, while zero or a
    // negative value skips the loop.
    while (System.currentTimeMillis() - startTime < timeoutMillis.toLong()) {
        delay(500L)
    }
    if (isActive) {
        PreferencesHolder.preferences
            .edit { putBoolean("SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY", false) }
    }
}
