package app.manager.viewmodels

import app.imagecache.PreferencesHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits until timeoutMillis has passed, checking every 500 ms, so it can overrun by up to one
 * delay. If the coroutine is still active, it then writes false to a preferences flag.
 */
internal suspend fun CoroutineScope.cacheAppFinishTimeout(timeoutMillis: Int) {
    val start = System.currentTimeMillis()
    val passed  = { System.currentTimeMillis() - start < timeoutMillis }

    while (passed()) {
        delay(500)
    }

    if (isActive) {
        PreferencesHolder.preferences.edit()
            .putBoolean("SHARE_PREF_IS_ABLE_TO_CLOSE_SETTING_ACTIVITY", false)
            .apply()
    }
}
