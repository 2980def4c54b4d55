/*
 * Mutable record for one ignored cleanup entry, holding its group, lookup key, display name, byte
 * size, icon and a selection flag.
 */
package app.mireria

import android.graphics.drawable.Drawable
import app.junk.JunkFileType

data class IgnoreFileCleanObject(var group: JunkFileType,
                                 var key: String,
                                 var name: String,
                                 var size: Long,
                                 var drawable: Drawable,
                                 var selected: Boolean)
