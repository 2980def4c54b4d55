/*
 * Holds the app count and total size published after an app scan.
 */
package app.manager.viewmodels

data class ListAppSummary(
    val totalApps: Int,
    val totalVolume: Long
)
