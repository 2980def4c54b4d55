package filehash

/** Hex MD5 and SHA-256 of one file. */
data class FileHashInfo(val md5: String, val sha256: String)
