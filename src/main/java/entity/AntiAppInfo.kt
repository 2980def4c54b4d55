package entity

/**
 * One row of the antivirus-sdk table app_info. serverVersion is the cloud scan version the row was
 * last matched with; an empty virusName means no threat.
 */
data class AntiAppInfo(
    @JvmField var packageName: String,
    @JvmField var versionCode: Int = 0,
    @JvmField var versionName: String = "",
    @JvmField var md5: String = "",
    @JvmField var sha256: String = "",
    @JvmField var virusName: String = "",
    @JvmField var serverVersion: Int = 0,
    @JvmField var ignoreVirus: Boolean = false,
    @JvmField var sourceDir: String = ""
)
