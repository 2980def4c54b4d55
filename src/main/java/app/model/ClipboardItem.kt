/*
 * Stores a clipboard text with an integer id and a time value.
 */
package app.model

data class ClipboardItem (
    val id: Int,
    val content: String,
    val time: Long
)
