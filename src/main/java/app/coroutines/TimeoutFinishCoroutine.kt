/*
 * Waits until timeout milliseconds have passed, checking every 500 ms, then sets a stored
 * preference flag to false if the scope was not cancelled.
 */
package app.coroutines

import androidx.core.content.edit
import app.imagecache.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.timeoutFinishCoroutine(timeout: Int) {
    val timeBefore = System.currentTimeMillis()
    // Poll every 500 ms until the timeout has elapsed
    while (true) {
        // A zero or negative timeout breaks out on the first check, with no delay.
        if ((System.currentTimeMillis() - timeBefore) < timeout) {
            delay(500)
        } else {
            break
        }
    }
    if (isActive) {
        PreferencesHolder.preferences.edit { putBoolean("SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY", false) }
    }
}
