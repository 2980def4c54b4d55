/*
 * A permission rule: manifest name, dangerous flag, title and message string ids.
 */
package app.risk

data class PermissionData(
    var permissionName: String,
    val dangerous: Boolean,
    val titleTextId: Int,
    val messageTextId: Int
)
