package app.bigfile2

import android.content.Context
import androidx.lifecycle.LiveData
import app.filemanager.FileManagerItem
import com.example.bigfile.BigFileRepository

interface BigFileManager {
    val photoResult: LiveData<FileManagerItem>
    val videoResult: LiveData<FileManagerItem>

    /**
     * permissionRequester is called with a list of permission names and suspends until it returns
     * a Boolean.
     */
    suspend fun requestPermissions(
        selectedItems: List<SelectedItem>,
        context: Context,
        bigFileRepository: BigFileRepository,
        permissionRequester: suspend (List<String>) -> Boolean
    ): Boolean

    val audioResult: LiveData<FileManagerItem>
    val documentResult: LiveData<FileManagerItem>
    val otherResult: LiveData<FileManagerItem>
}
