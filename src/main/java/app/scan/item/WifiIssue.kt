/*
 * Immutable task name with an optional message, which may be null.
 */
package app.scan.item

data class WifiIssue(
    val taskName: String,
    val message: String?
)
