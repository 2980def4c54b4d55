/*
 * Declares a photo scan published through photoLive, and deletion of chosen items with a
 * suspending string-list callback and a nullable result.
 */
package app.repositories

import android.content.Context
import androidx.lifecycle.LiveData

interface PriveLioRepository {
    val photoLive: LiveData<ScanningInfo>
    suspend fun scanPhotos(context: Context)
    suspend fun deletePhotos(
        context: Context,
        items: List<PriveLioItem>,
        onResult: suspend (List<String>) -> Boolean
    ): Boolean?
}
