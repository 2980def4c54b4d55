package app.bigfile2

import android.content.Context
import androidx.lifecycle.LiveData
import app.filemanager.FileManagerItem
import com.example.bigfile.BigFileRepository

interface BigFileManager {
    val photoResult: LiveData<FileManagerItem?>
    val videoResult: LiveData<FileManagerItem?>

    /**
     * permissionRequester is called with the paths of the selected files and suspends until it
     * returns whether they were deleted.
     */
    suspend fun deleteListFile(
        selectedItems: List<BigfileMediaItem>,
        context: Context,
        bigFileRepository: BigFileRepository,
        permissionRequester: suspend (List<String>) -> Boolean
    ): Boolean

    val audioResult: LiveData<FileManagerItem?>
    val documentResult: LiveData<FileManagerItem?>
    val otherResult: LiveData<FileManagerItem?>
}
