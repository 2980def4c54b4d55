package ads

/**
 * Glide model for an installed app's icon: "pkgproto:<package>", which appicon.AppIconModelLoader
 * claims.
 */
fun String.toPackageProto(): String = "pkgproto:$this"
