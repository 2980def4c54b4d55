/*
 * Answers two MediaStore questions that depend on the platform level: whether external storage can
 * be used, and which content URI to query for a MediaType. Below Q both rely on fixed external
 * values; from Q on they consult MediaStore.getExternalVolumeNames, so the result follows the
 * volumes the device reports.
 */
package app.filemanager

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.example.filemanager.MediaType

/**
 * Mounted and read-only mounted both count as available; any other state returns false before any
 * volume check.
 */
fun isExternalStorageAvailable(context: Context): Boolean {
    val state = Environment.getExternalStorageState()
    if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // if it's mounted assume it's there until Q where we have a real API to discover
            return true
        } else {
            val volumes =
                MediaStore.getExternalVolumeNames(context)
            // Either the primary volume or the combined external volume being listed is enough to
            // report storage as available.
            return (volumes.contains(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    || volumes.contains(MediaStore.VOLUME_EXTERNAL))
        }
    }
    return false
}
/**
 * Maps a MediaType to the MediaStore table URI to query; types outside the listed ones throw
 * IllegalArgumentException.
 */
fun getMediaContentUri(mediaItem: MediaType, context: Context): Uri {
    val uri: Uri

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        uri = when (mediaItem) {
            MediaType.IMAGE -> {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            MediaType.VIDEO -> {
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            MediaType.FILE, MediaType.AUDIO, MediaType.ZIP, MediaType.DOC, MediaType.APK -> {
                MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
            else -> {
                throw IllegalArgumentException("can't handle this media type: $mediaItem")
            }
        }
    } else {
        // Starts from the combined external volume and switches to the primary one only if
        // getExternalVolumeNames lists it, so a primary-volume device gets per-volume URIs, e.g.
        // IMAGE resolves to the primary volume's Images table.
        var volumeName = MediaStore.VOLUME_EXTERNAL
        MediaStore.getExternalVolumeNames(context).forEach {
            if (it == MediaStore.VOLUME_EXTERNAL_PRIMARY) {
                volumeName = it
            }
        }
        uri = when (mediaItem) {
            MediaType.IMAGE -> {
                MediaStore.Images.Media.getContentUri(volumeName)
            }
            MediaType.VIDEO -> {
                MediaStore.Video.Media.getContentUri(volumeName)
            }
            // Audio, archives, APKs and documents all resolve to the generic Files table rather than a
            // type-specific one.
            MediaType.FILE, MediaType.AUDIO, MediaType.ZIP, MediaType.DOC, MediaType.APK -> {
                MediaStore.Files.getContentUri(volumeName)
            }
            else -> {
                throw IllegalArgumentException("can't handle this media type: $mediaItem")
            }
        }
    }
    return uri
}
