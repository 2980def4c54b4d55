package app.lock.manager

data class AppInfo(
                  val pkgName: String,
                  val name: String,
                  val description: String,
                  var size: Long = 0,
                  var cacheSize: Long = 0,
                  var dataSize: Long = 0,
                  var isSystem: Boolean = false,
                  var dateModifier: Long = 0,
                  var version: String = ""
) {

    /**
     * Two entries are equal when their package names match, whatever their labels or sizes.
     */
    override fun equals(other: Any?): Boolean {
        // A non-AppInfo falls back to identity comparison, so it never equals an AppInfo.
        return if(other is AppInfo) this.pkgName == other.pkgName else super.equals(other)
    }

    // Same key as equals, so entries that are equal land in the same HashSet / HashMap bucket.
    override fun hashCode(): Int = pkgName.hashCode()
}
