/*
 * A suspending scan whose outcome is published through an observable LiveData.
 */
package app.filescan

import android.content.Context
import androidx.lifecycle.LiveData

interface FileScanner {

    suspend fun scanFiles(context: Context)
    val results: LiveData<FileScanningInfo>
}
