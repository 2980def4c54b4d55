/*
 * Waits out timeout milliseconds by checking the clock every 500 ms. Then, if the scope is still
 * active, it writes false to the close-setting-activity preference flag, using a synchronous
 * commit.
 */
package app.batterysaver.viewmodel

import androidx.core.content.edit
import app.imagecache.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.finishTimeout(timeout: Int) {
    val start = System.currentTimeMillis()

    while (System.currentTimeMillis() - start < timeout) {
        delay(500)
    }

    if (isActive)
        PreferencesHolder.preferences.edit(true) {
            putBoolean(
                "SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY",
                false
            )
        }
}
