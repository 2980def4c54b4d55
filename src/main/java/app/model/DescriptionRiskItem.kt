/*
 * Gathers an app's display details, all as strings, with its permission list.
 */
package app.model

import app.risk.PermissionData

data class DescriptionRiskItem(
    var appName: String,
    var version: String,
    var date: String,
    var size: String,
    var listPermission: MutableList<PermissionData>)
