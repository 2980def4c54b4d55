/*
 * Pairs a scanning state with the apps found; the list defaults to null.
 */
package app.repositories

import app.model.AppEntity

data class AppListScanningInfo(
    val scanningState: ScanningState,
    val listApp: List<AppEntity>? = null
)
