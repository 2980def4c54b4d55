/*
 * Pairs a scan status with a count of viruses found.
 */
package app.features

data class VirusWarningData(
    val type: ScanStatus,
    val virusCount: Int,
)
