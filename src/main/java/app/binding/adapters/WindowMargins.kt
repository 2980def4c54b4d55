/*
 * Immutable starting margins, in pixels, recorded before insets are added.
 */
package app.binding.adapters

class WindowMargins(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
