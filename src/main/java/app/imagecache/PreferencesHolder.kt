/*
 * Holds SharedPreferences that must be assigned before PermissionHelper uses them.
 */
package app.imagecache

import android.content.SharedPreferences

object PreferencesHolder {

    lateinit var preferences: SharedPreferences
}
