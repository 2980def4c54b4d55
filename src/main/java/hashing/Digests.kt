package hashing

import filehash.FileHashInfo
import java.io.File
import java.security.MessageDigest

/**
 * Reads the file once and feeds both digests. Any error (missing file, I/O) yields null.
 */
fun computeDigestsForPath(sourceApk: String): FileHashInfo? = try {
    val md5 = MessageDigest.getInstance("MD5")
    val sha256 = MessageDigest.getInstance("SHA-256")
    File(sourceApk).inputStream().use { input ->
        val buffer = ByteArray(1024)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) break
            md5.update(buffer, 0, read)
            sha256.update(buffer, 0, read)
        }
    }
    FileHashInfo(md5.digest().toHex(), sha256.digest().toHex())
} catch (e: Exception) {
    e.printStackTrace()
    null
}

private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
