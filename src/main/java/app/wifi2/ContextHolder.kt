/*
 * Process-wide Context slot. Reading context before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.wifi2

import android.content.Context

object ContextHolder {
    lateinit var context: Context
}
