/*
 * One progress snapshot: percent, the current item or null, and the running summary.
 */
package app.filescan

data class FileScanningInfo(
    val percent: Int,
    val itemScanning: FileScanItem?,
    val summaryData: SummaryData
)
