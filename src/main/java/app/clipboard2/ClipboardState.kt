package app.clipboard2

import android.content.ClipboardManager
import app.imagecache.PreferencesHolder

/**
 * The system clipboard of the running clipboard screens (handed on by ClipboardActivity) and the
 * on/off setting of clipboard history, kept in the app preferences (on by default).
 */
object ClipboardState {
    var manager: ClipboardManager? = null

    fun isEnabled(): Boolean = PreferencesHolder.preferences.getBoolean(KEY_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        PreferencesHolder.preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    private const val KEY_ENABLED = "clipboard_manager_enabled"
}
