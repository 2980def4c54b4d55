/*
 * Snapshot of a scan: its phase, its percent and the PriveLioItem lists grouped by Int key.
 */
package app.repositories

data class ScanningInfo(
    val scanningState: ScanningState,
    val percent: Int,
    val priveLioMap: Map<Int, List<PriveLioItem>>,
)
