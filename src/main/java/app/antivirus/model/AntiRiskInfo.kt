/*
 * Pairs a package name with its permission data list, which may be null.
 */
package app.antivirus.model

import app.risk.PermissionData

data class AntiRiskInfo(
    val packageName: String,
    val permissions: List<PermissionData>?
)
