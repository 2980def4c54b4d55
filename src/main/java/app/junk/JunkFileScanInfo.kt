/*
 * Snapshot of a scan: its status and its junk grouped by type.
 */
package app.junk

import com.example.antivirus.applock.clean.ScanStatus

data class JunkFileScanInfo(
    val scanningState: ScanStatus,
    val junkFileMap: HashMap<JunkFileType, List<JunkFile>>
)
