/*
 * Pairs a permission name with a mutable granted flag.
 */
package app.permission

data class PermissionInfo(
    val permissionName: String,
    var granted: Boolean
)
