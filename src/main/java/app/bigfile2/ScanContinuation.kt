/*
 * Runs a full storage scan only when read and write external storage are both granted. The six
 * category loaders on the manager start as concurrent async jobs in the caller's scope. The totals
 * are recomputed only after all of those jobs finish.
 */
package app.bigfile2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads every category in parallel, then refreshes the totals; does nothing without storage permissions.
suspend fun scan(scope: CoroutineScope,context: Context,im: BigFileManagerImpl){
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    if (permissions.all {
            ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }) {
        // If any loader throws, awaitAll rethrows it and the two size updates below are skipped.
        listOf(
            scope.async { im.loadImageFiles(context) },
            scope.async { im.loadVideoFiles(context) },
            scope.async { im.loadAudioFiles(context) },
            scope.async { im.loadDocumentFiles(context) },
            scope.async { im.loadApkFiles(context) },
            scope.async { im.loadAppFiles(context) }
        ).awaitAll()
        // Placed after awaitAll so the used size counts all six loaded categories.
        im.updateUsedSize()
        im.refreshStorage()
    }
}
