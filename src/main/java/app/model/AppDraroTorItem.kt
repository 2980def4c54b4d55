/*
 * Wraps a single package name as a value with data-class equality.
 */
package app.model

data class AppDraroTorItem(
    val pkgName: String,
)
