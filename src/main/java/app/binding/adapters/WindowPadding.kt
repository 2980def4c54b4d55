/*
 * Immutable starting padding, in pixels, recorded before insets are added.
 */
package app.binding.adapters

class WindowPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
