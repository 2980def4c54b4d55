/*
 * Pairs a scanning state with the APK files found; the list defaults to null.
 */
package app.repositories

import app.model.ApkFileItem

data class ApkFileScanningInfo(
    val scanningState: ScanningState,
    val listApk: List<ApkFileItem>? = null
)
