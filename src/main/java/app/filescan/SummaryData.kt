/*
 * Scan summary: scanned items plus a virus count that callers may reassign.
 */
package app.filescan

data class SummaryData(val listFiles: List<FileScanItem>, var countVirus: Int)
