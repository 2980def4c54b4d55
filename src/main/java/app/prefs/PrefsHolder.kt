/*
 * Holds one shared SharedPreferences, which must be assigned before it is first read or lateinit
 * throws.
 */
package app.prefs

import android.content.SharedPreferences

object PrefsHolder {

    lateinit var preferences: SharedPreferences
}
